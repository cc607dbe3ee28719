/*
 * Describes a coupon-receive event; only couponNo has no default, so every construction must pass
 * it.
 */
package com.torveria.duapp.modules.router.model

//couponNo为必传参数
data class CouponReceiveEvent (
    val source:String = "pd_bottom",
    val couponNo: String,
    val couponSource: String? = null,
    val receiveUrl: String? = null,
    val receiveParam: String? = null,
) {
    companion object
}
