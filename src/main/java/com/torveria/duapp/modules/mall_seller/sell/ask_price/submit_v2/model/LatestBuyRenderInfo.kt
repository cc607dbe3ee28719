package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 最新出价渲染信息
 *@param priceWidth 该条求购价格控件宽度
 *@param descWidth 该条求购描述控件宽度
 *@param timeWidth 该条求购时间控件宽度
 */
@Parcelize
data class LatestBuyRenderInfo(
    val priceWidth: Float? = null,
    val descWidth: Float? = null,
    val timeWidth: Float? = null,
) : Parcelable
