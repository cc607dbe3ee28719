package com.torveria.duapp.modules.du_mall_common.seller.model

/**
 *    desc   : 优惠券信息模型
 */
data class BidCouponInfoModel(
  val couponDesc: String? = null,
  val couponNote: CouponNote? = null,
  val amount: Long = 0
)
