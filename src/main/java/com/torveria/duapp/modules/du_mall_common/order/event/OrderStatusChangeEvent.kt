/*
 * Wraps an optional sub-order number and change reason as an SCEvent; both default to null.
 */
package com.torveria.duapp.modules.du_mall_common.order.event

import com.torveria.duapp.common.event.SCEvent

data class OrderStatusChangeEvent constructor(
    val subOrderNo: String? = null,
    val reason: OrderChangeReason? = null
) : SCEvent()
