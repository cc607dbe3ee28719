/*
 * Holds one tag's position, direction and optional text fields. @Parcelize generates the parcel
 * writing and reading, so the tag can travel in a Bundle or Intent.
 */
package com.torveria.duapp.libs.du_image_tag

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 详情标签
 */
@Parcelize
data class TagModelBean(
        val x: Float,
        val y: Float,
        val dir: Int,
        val type: String? = "",
        val size: String? = "",
        val tagName: String? = "",
        val id: String? = "",
        //tag短文本
        val isShortTitle: Boolean = false
) : Parcelable {
    companion object
}
