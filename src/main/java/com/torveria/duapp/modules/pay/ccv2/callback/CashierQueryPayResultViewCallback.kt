/*
 * Subscribes a CashierPayResultObserver, built from this callback and the value 2, to
 * CashierTabEvent on the activity's page-scoped bus, with this callback as the observing owner.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import events.CashierTabEvent
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback.CashierPayResultObserver

class CashierQueryPayResultViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {
    override fun onCreate(bundle: Bundle?) {
        PageEventBus.getInstanceFromOwner(activity).of(CashierTabEvent::class.java)
            .observe(this, CashierPayResultObserver(this, 2))
    }
}
