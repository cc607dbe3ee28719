package com.torveria.duapp.libs.duimageloaderview.options

/**
 * How an image is fitted into its view. [value] is the number the view's scale type attribute
 * holds (DuImageLoaderView.initAttributes matches it), the same numbers as ImageView's scaleType.
 */
enum class DuScaleType(val value: Int) {
    FIT_XY(1),
    FIT_START(2),
    FIT_CENTER(3),
    FIT_END(4),
    CENTER(5),
    CENTER_CROP(6),
    CENTER_INSIDE(7),

    /** Fills the width and keeps the top of the image, cropping what runs past the bottom. */
    FIT_X_CROP_TOP(8)
}
