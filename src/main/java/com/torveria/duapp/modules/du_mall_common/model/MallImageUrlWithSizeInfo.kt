/*
 * Holds an image URL with its pixel size and derives a width-to-height ratio, for example width
 * 300 and height 600 give 0.5.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MallImageUrlWithSizeInfo(
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0
) : Parcelable {
    //宽高比，数据无效时为1
    fun imgRatio(): Float = if (isValid()) width / height.toFloat() else 1f

    //地址非空且宽高均大于0
    fun isValid(): Boolean = !url.isNullOrEmpty() && width > 0 && height > 0
}
