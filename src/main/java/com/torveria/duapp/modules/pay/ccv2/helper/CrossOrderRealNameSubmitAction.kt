/*
 * A function object that, when invoked, posts a CashierPayResultEvent on the activity's page event
 * bus. The event carries the value of the CROSS_ORDER_REAL_NAME submit type, for listeners on that
 * bus to act on.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType
import events.CashierPayResultEvent

internal class CrossOrderRealNameSubmitAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        PageEventBus.getInstanceFromOwner(activity).post(CashierPayResultEvent(CashierSubmitPayType.CROSS_ORDER_REAL_NAME.value))
    }
}
