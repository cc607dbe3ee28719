package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description: 报价工具 排队数
 *
 */
@Parcelize
data class LineUpInfoDTO(
    val title: String? = null,//排队描述
    val desc: String? = null,
    val maxBuyerTip: String? = null,//maxBuyerTip	String	排行提示
    val nowNum: Int = 0, // 当前排队人数
    val totalNum: Int = 0, // 排队总人数
    val priceAndRankDesc: String? = null// priceAndRankDesc	String	报价描述文案
) : Parcelable
