package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 提交求购后返回的求购单信息
 */
@Parcelize
data class BuyerBiddingInfoDTOModel(
    val buyerBiddingNo: String? = null, // 求购单号
    val deposit: Long? = null, // the deposit to pay for the want-buy order (WBSSubmitHelper.showPayDialog)
    val price: Long? = null, // the want-buy price in cents; the price inputs start from it when nothing else is set
) : Parcelable
