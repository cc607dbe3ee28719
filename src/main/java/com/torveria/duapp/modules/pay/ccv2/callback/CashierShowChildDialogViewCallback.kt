/*
 * Subscribes to six event types on the activity's page event bus when this callback is created.
 * Each type gets its own observer object, and each observer is built with this callback and a
 * number. The event types cover credit-card lists, bank-card selection, dialogs, child-dialog and
 * cashier-dialog holders, and child-dialog display. No other work is done here, so how each event
 * is handled is up to its observer.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.du_component.util.DialogShowObserver
import com.torveria.duapp.libs.du_component.util.FinanceDialogObserver
import com.torveria.duapp.libs.du_component.util.StageDialogObserver
import com.torveria.duapp.modules.financialstagesdk.ui.activity.CallbackObserver
import com.torveria.duapp.modules.financialstagesdk.ui.activity.PreTrialResultObserver
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceObserver
import events.CashierDialogHolder
import events.ChildDialogHolder
import events.ShowChildDialogEvent
import events.ShowCreditCardListEvent
import com.torveria.duapp.modules.pay.ccv2.event.ShowDialogEvent
import events.ShowSelectBankCardEvent

/**
 * 子弹框
 */
class CashierShowChildDialogViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // All six subscriptions are made in onCreate with this callback as owner. Events posted
        // before this callback is created are not seen here unless the bus replays them.
        PageEventBus.getInstanceFromOwner(activity)
            .of(ShowCreditCardListEvent::class.java)
            .observe(this, CallbackObserver(this, 1))
        PageEventBus.getInstanceFromOwner(activity)
            .of(ShowSelectBankCardEvent::class.java)
            .observe(this, FinanceObserver(this, 2))
        PageEventBus.getInstanceFromOwner(activity)
            .of(ShowDialogEvent::class.java)
            .observe(this, StageDialogObserver(this, 2))
        PageEventBus.getInstanceFromOwner(activity)
            .of(ChildDialogHolder::class.java)
            .observe(this, DialogShowObserver(this, 1))
        PageEventBus.getInstanceFromOwner(activity)
            .of(CashierDialogHolder::class.java)
            .observe(this, FinanceDialogObserver(this, 2))
        PageEventBus.getInstanceFromOwner(activity).of(ShowChildDialogEvent::class.java).observe(this, PreTrialResultObserver(this, 1))
    }
}
