/*
 * When the page is created, this callback registers two activity-result launchers and two page-bus
 * subscriptions. PayRefreshEvent goes to TransResignCardObserver, and SetPayPwdEvent, imported
 * here as PreConsultEvent, goes to SetPayPwdObserver.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.dialog.commondialog.AddressWrapper
import com.torveria.duapp.common.dialog.commondialog.AttachCallback
import com.torveria.duapp.common.utils.livebus.PageEventBus
import events.PayRefreshEvent
import events.SetPayPwdEvent as PreConsultEvent

/**
 * 预协议CallBack
 */
class CashierBCPreConsultViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {

    /**
     * Both launchers are set only in onCreate, so reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogLauncher: ActivityResultLauncher<Intent>
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launchers are registered here because AndroidX accepts registerForActivityResult
        // only before the activity is started.
        dialogLauncher =
            createActivityLauncher(AddressWrapper(this))

        resultLauncher =
            createActivityLauncher(AttachCallback(this))

        PageEventBus.getInstanceFromOwner(activity)
            .of(PayRefreshEvent::class.java).observe(this, TransResignCardObserver(this))

        PageEventBus.getInstanceFromOwner(activity)
            .of(PreConsultEvent::class.java)
            .observe(this, SetPayPwdObserver(this))
    }
}
