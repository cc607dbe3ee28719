package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model

import com.torveria.duapp.modules.du_mall_common.model.price_trend.AboutPriceTrendModel
import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyRenderInfo
import kotlinx.android.parcel.Parcelize

/**
 * Description : 最近一次销售记录wrapper
 */
@Parcelize
data class LastSoldRecordWrapperModel(
    val orderData: AboutPriceTrendModel? = null,
    val recentBuyInfo: LastSoldRecordModel? = null,
    val renderInfo: RecentBuyRenderInfo? = null
) : Parcelable
