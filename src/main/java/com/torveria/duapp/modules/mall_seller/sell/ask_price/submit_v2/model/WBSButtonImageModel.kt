/*
 * Parcelable button image; validity and aspect ratio derive from its width and height.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WBSButtonImageModel(
    //图片
    val url: String? = null,
    //宽
    val width: Int = 0,
    //高
    val height: Int = 0,
    //图片名称
    val name: String? = null,
) : Parcelable {

    val isValid: Boolean
        get() = width > 0 && height > 0

    /**
     * Zero when either side is not positive, so the division never uses a zero height; 300x100
     * gives 3.0.
     */
    val widthHeightRatio: Float
        get() = if (isValid) width.toFloat() / height else 0f
}
