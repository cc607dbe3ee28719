/*
 * In onCreate, wires three events from the activity's page bus to observers owned by this
 * callback. Cashier-closed events go to OrderRefreshObserver, bind-bank-card events to
 * SwitchObserver, and pay-result events to CashierEventObserver. Each observer also receives an
 * integer argument.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.mall_seller.merchant.apply.result.OrderRefreshObserver
import events.BindBankCardEvent
import events.CashierClosedEvent
import events.CashierPayResultEvent2

class CashierOrderCallbackViewCallback(activity: AppCompatActivity) : CashierBaseViewCallback(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        PageEventBus.getInstanceFromOwner(activity)
            .of(CashierClosedEvent::class.java)
            .observe(this, OrderRefreshObserver(this, 1))

        PageEventBus.getInstanceFromOwner(activity)
            .of(BindBankCardEvent::class.java)
            .observe(this, SwitchObserver(this, 0))

        PageEventBus.getInstanceFromOwner(activity)
            .of(CashierPayResultEvent2::class.java)
            .observe(this, CashierEventObserver(this, 0))
    }


}
