/*
 * Holds three optional identifiers, each defaulting to null, so callers may pass any subset.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

data class BenefitDialogCommonSensorPointInfoModel(
  // 浮层中商品对应的skuId
  val skuId: Long? = null,
  // 浮层中商品对应的spuId
  val spuId: Long? = null,
  // 浮层中商品所在协商最优明细单号
  val bidId: String? = null
)
