package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 *    desc   : 想要出售中的求购气泡数据类
 */
@Parcelize
data class BeingWantBuyTipDTO (
  val tipContent: String? = null,
  val operate: String? = null,
  val maxWantBuyPrice: Long = 0,
  val buyerBiddingNo: String? = null,
  val toWantBuySaleType: Int = 0
): Parcelable
