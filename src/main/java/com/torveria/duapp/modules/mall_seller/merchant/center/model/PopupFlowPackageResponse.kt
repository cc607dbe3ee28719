/*
 * Holds one popup's background image, its size, product image URLs, text, jump URL and activity ID
 * as a Parcelable model, and derives the image aspect ratio from the stored size.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PopupFlowPackageResponse(
    val bgImg: String? = null,
    val bgImgHeight: Int = 0,
    val bgImgWidth: Int = 0,
    val commodityImgList: List<String>? = null,
    val popText: String? = null,
    val jumpUrl: String? = null,
    val activityId: String? = null,
) : Parcelable {
    /**
     * Width divided by height, so 300 by 400 gives 0.75. If either side is zero or negative, a
     * fixed fallback ratio is returned instead, which avoids dividing by zero.
     */
    val imageRatio: Float
        get() = if (bgImgWidth > 0 && bgImgHeight > 0) {
            bgImgWidth.toFloat() / bgImgHeight
        } else {
            0.74651164f
        }
}
