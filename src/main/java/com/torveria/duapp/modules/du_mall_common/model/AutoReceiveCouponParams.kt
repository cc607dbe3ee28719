/*
 * Pairs an OnDrawVoucherModel with an untyped coupon value; both default to null.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class AutoReceiveCouponParams(
    val voucherParam: OnDrawVoucherModel? = null,
    val couponParam: Any? = null
)
