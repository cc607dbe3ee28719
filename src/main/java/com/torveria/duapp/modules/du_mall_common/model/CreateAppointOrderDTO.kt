/*
 * Holds an order number, which may be null, together with a coupon id.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class CreateAppointOrderDTO(
    val orderNo: String?,
    val couponId: Long
) {
    companion object
}
