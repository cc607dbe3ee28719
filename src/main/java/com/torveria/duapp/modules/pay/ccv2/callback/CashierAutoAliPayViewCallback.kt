/*
 * Subscribes to AutoAliPayEvent on the activity's page bus, handing each event to
 * NumObserver(this, 1).
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.NumObserver
import events.AutoAliPayEvent

/**
 * 调起支付宝CallBack
 */
class CashierAutoAliPayViewCallback(activity: AppCompatActivity) : CashierBaseViewCallback(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The owner passed as this is the activity, because the base class delegates
        // LifecycleOwner to it.
        PageEventBus.getInstanceFromOwner(activity)
            .of(AutoAliPayEvent::class.java)
            .observe(this, NumObserver(this, 1))
    }
}
