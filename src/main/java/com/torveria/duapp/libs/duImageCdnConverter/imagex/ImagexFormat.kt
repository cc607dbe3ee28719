/*
 * Holds a chosen format string and a fixed list of nine format names that isSupportFormat checks
 * against.
 */
package com.torveria.duapp.libs.duImageCdnConverter.imagex

import androidx.annotation.Keep

@Keep
class ImagexFormat {
    private val formatList: MutableList<String> = ArrayList()
    var format: String? = null

    /**
     * The match is exact and case-sensitive, so "jpeg" passes but "JPEG" and "jpg" do not.
     */
    fun isSupportFormat(format: String): Boolean {
        return formatList.contains(format)
    }

    init {
        formatList.add("jpeg")
        formatList.add("png")
        formatList.add("webp")
        formatList.add("avif")
        formatList.add("heic")
        formatList.add("vvic")
        formatList.add("awebp")
        formatList.add("avis")
        formatList.add("heif")
    }
}
