/*
 * In onCreate, this callback subscribes to OrderResumeEvent on the activity's page event bus and
 * hands each event to an OrderResumeObserver built around this callback.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import events.OrderResumeEvent

class CashierOnOrderResumeViewCallback(activity: AppCompatActivity) : CashierBaseViewCallback(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        PageEventBus.getInstanceFromOwner(activity)
            .of(OrderResumeEvent::class.java)
            .observe(this, OrderResumeObserver(this))

    }

}
