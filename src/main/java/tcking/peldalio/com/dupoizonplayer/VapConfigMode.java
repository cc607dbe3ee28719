package tcking.peldalio.com.dupoizonplayer;

/**
 * How the player decodes a VAP (alpha video) stream and fits it into the view; getValue() is the
 * number passed to the player's options ("enable-vapc-decode", "vap-scale-mode"), 0 turning VAP
 * decoding off.
 */
public final class VapConfigMode {
    private VapConfigMode() {
    }

    public enum vapDecodeMode {
        ARES_PLAYER_ALPHA_NONE(0),
        ARES_PLAYER_ALPHA_VAP_COMPAT(1);

        private final int value;

        vapDecodeMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum vapScaleMode {
        PADDED_WITH_SPACE_BARS(0),
        STRETCH_FULL_SCREEN(1),
        SCALE_AND_CROP_FULL_SCREEN(2);

        private final int value;

        vapScaleMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
