/*
 * Holds a branding card's top row: icons, a route, and a title image whose pixel size decides
 * whether it is drawn and at what aspect ratio.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WBSServiceBrandingCardTopInfo(
    val icon: String? = null, // 左侧图标
    val titleUrl: String? = null, // 右侧标题图片
    val titleUrlWidth: Int = 0, // 右侧标题图片宽度(像素)
    val titleUrlHeight: Int = 0, // 右侧标题图片高度(像素)
    val routeUrl: String? = null,
    val titleIcon: String? = null // 标题图标
) : Parcelable {

    fun getTitleRatio(): Float {
        // For example, 300 by 100 gives 3.0; a zero height gives Infinity or NaN, so check
        // showTitleImg first.
        return titleUrlWidth.toFloat() / titleUrlHeight
    }

    fun showTitleImg(): Boolean {
        return titleUrlWidth > 0 && titleUrlHeight > 0
    }
}
