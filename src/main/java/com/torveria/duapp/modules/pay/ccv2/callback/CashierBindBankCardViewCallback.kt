/*
 * Subscribes to PayMethodEvent on the activity's page bus and hands each event to
 * FinishedPageCallback(this, 2).
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.utils.FinishedPageCallback
import events.PayMethodEvent

/**
 * 调起绑卡CallBack
 */
class CashierBindBankCardViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Observing with this binds delivery to the activity's lifecycle, which the base class
        // delegates to.
        PageEventBus.getInstanceFromOwner(activity)
            .of(PayMethodEvent::class.java)
            .observe(this, FinishedPageCallback(this, 2))
    }
}
