/*
 * Listens on the activity's page bus for CashierCloseEvent and hands each one to FinishObserver.
 * Observing with this as the owner ties the subscription to this callback's lifecycle.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import events.CashierCloseEvent

class CashierFinishViewCallback(activity: AppCompatActivity) : CashierBaseViewCallback(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        PageEventBus.getInstanceFromOwner(activity)
            .of(CashierCloseEvent::class.java)
            .observe(this,
                FinishObserver(
                    this, 0
                )
            )
    }
}
