/*
 * Subscribes to CashierDismissEvent on the activity's page bus and forwards each event to
 * ForwardingObserver(this, 3).
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.utils.ForwardingObserver
import events.CashierDismissEvent

/**
 * 中断付款
 */
class CashierCancelPayViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {


    override fun onCreate(savedInstanceState: Bundle?) {
        // CashierBackKeepDialogCallback.exitCashier posts this event when the cashier cannot pop
        // back.
        PageEventBus.getInstanceFromOwner(activity)
            .of(CashierDismissEvent::class.java)
            .observe(this, ForwardingObserver(this, 3))
    }


}
