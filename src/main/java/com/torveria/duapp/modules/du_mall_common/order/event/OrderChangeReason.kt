/*
 * Enumerates the reasons an order change can carry: DELETE and RECEIVER_COUPON.
 */
package com.torveria.duapp.modules.du_mall_common.order.event

/**
 * 订单变化原因
 */
enum class OrderChangeReason{
    DELETE,
    RECEIVER_COUPON
}
