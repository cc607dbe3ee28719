/*
 * Holds one matched buyer purchase order, its price and the display texts for the prompt that
 * offers keeping the sale bid or going to trade.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConsignMatchingBuyer(

    /**
     * 想售类型
     */
    val toWantBuySaleType: Int = 0,

    /**
     * 求购单号
     */
    val buyerBiddingNo: String? = null,

    /**
     * 求购单价格
     */
    val buyMaxPrice: Long? = null,

    /**
     * 拼价文案
     */
    val consignMatchingBuyerPriceText: String? = null,

    /**
     * 按钮文案
     */
    val consignMatchingBuyerText: String? = null,

    /**
     * 依然保持想售按钮文案
     */
    val keepBidText: String? = null,

    /**
     * 去交易按钮文案
     */
    val goTradeText: String? = null
) : Parcelable
