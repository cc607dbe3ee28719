/*
 * Holds the display data for one step of a want-buy trade progress: title, description and bubble
 * blocks, selected and gray flags, an animation with a default size of 317 by 142, a trade status
 * and an optional fold flag.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description：求购 - 交易进度
 *
 */
@Parcelize
data class WantBuyProgressInfo(
    val titleInfo: WanBuyProgressDetailInfo? = null,
    val descInfo: WanBuyProgressDetailInfo? = null,
    val bubbleTipInfo: WanBuyProgressDetailInfo? = null,

    val selected: Boolean = false,
    val gray: Boolean = false, //是否灰化显示
    val animationUrl: String? = null,
    val width: Int = 317,
    val height: Int = 142,
    val tradeStatus: Int = 0,
    val fold: Boolean? = null
) : Parcelable {
    /**
     * Body properties such as this one and last are left out of equals, hashCode, copy and the
     * generated parcel, so they come back false after unparceling.
     */
    var second: Boolean = false

    //是否为最后一个
    var last: Boolean = false
}
