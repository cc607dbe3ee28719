package tcking.peldalio.com.dupoizonplayer

/** How the player decodes and scales a VAP (video with an alpha channel) animation. */
class VapConfigMode {
    /** Where the alpha of a frame comes from: none, or the VAP layout's alpha half. */
    enum class vapDecodeMode {
        ARES_PLAYER_ALPHA_NONE,
        ARES_PLAYER_ALPHA_VAP_COMPAT
    }

    /** How a frame fills the view: fitted with bars, cropped to fill, or stretched. */
    enum class vapScaleMode {
        PADDED_WITH_SPACE_BARS,
        SCALE_AND_CROP_FULL_SCREEN,
        STRETCH_FULL_SCREEN
    }
}
