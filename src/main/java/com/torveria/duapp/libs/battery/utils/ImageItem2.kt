package com.torveria.duapp.libs.battery.utils

import com.torveria.duapp.libs.duimageloaderview.options.ImageSize

/** One image to preload: its url and the size to ask for (null for the original size). */
data class ImageItem2(
    val url: String?,
    val size: ImageSize? = null
)
