/*
 * Turns a cancel-type choice into a call to CancelPickUpHelper.cancelReservation. The orders and
 * completion callback are bound up front, so only the type arrives later.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.helper

import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.OrderListBean

class CancelReasonSelectAction(
    private val helper: CancelPickUpHelper,
    private val orderList: List<OrderListBean>,
    private val callback: (() -> Unit)?
) : Function1<Int, Unit> {

    override fun invoke(cancelType: Int) {
        helper.cancelReservation(orderList, cancelType, callback)
    }
}
