package com.torveria.duapp.libs.duImageCdnConverter.imagex

/** Result of turning an image template into CDN processing parameters. */
enum class ErrorCode(val code: Int, val message: String) {
    SUCCESS(0, "success"),
    NO_TEMPLATE(1, "no template for this url"),
    INVALID_URL_FORMAT(2, "invalid url format"),
    INVALID_CROP_FORMAT(3, "invalid crop format"),
    INVALID_IMAGE_FORMAT(4, "invalid image format")
}
