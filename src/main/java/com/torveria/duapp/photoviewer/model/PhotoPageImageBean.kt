/*
 * A mutable Parcelable page image: the origin URL, a long-image flag, and a width and height that
 * default to 0.
 */
package com.torveria.duapp.photoviewer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoPageImageBean(
    // 大图
    var originUrl: String,
    // 是否长图
    var isLongImage: Boolean = false,
    // 图片宽
    var width: Int = 0,
    // 图片高
    var height: Int = 0,
) : Parcelable {
}
