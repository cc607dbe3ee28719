package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *  需要支付的金额及气泡提示显示数据
 */
@Parcelize
data class WantPayAmtShowModel(
    var price: Long? = null,
    var payAmountPrefix: String? = null,
    var bubbleTip: String? = null,
    var bubbleTitle: String? = null,
    var statusTip: String? = null//需支付状态提示
) : Parcelable
