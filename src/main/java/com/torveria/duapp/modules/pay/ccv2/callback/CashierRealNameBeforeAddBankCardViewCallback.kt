/*
 * Creates three activity-result launchers and a PayEvent observer when this
 * real-name-before-bind-card callback is created. Each launcher gives its result to a callback
 * object built with this instance, so the address, bank-card bind and upload flows report back
 * here. The launcher fields stay null until onCreate runs, so nothing may launch them before that.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.oss.utils.CashierRealNameCallback
import com.torveria.duapp.modules.du_mall_address.locate.view.AddressResultCallback
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.ChangeObserver
import events.PayEvent

/**
 * 前置认证绑卡/信用卡的回调
 */
class CashierRealNameBeforeAddBankCardViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {

    var addressLauncher: ActivityResultLauncher<Intent>? = null

    var cardLauncher: ActivityResultLauncher<Intent>? = null

    var uploadLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        addressLauncher = createActivityLauncher(AddressResultCallback(this))
        cardLauncher = createActivityLauncher(BankCardBindResultCallback(this))
        uploadLauncher = createActivityLauncher(CashierRealNameCallback(this))
        // The PayEvent subscription is tied to this callback as owner, and it uses the bus that
        // belongs to the host activity.
        PageEventBus.getInstanceFromOwner(activity)
            .of(PayEvent::class.java)
            .observe(this, ChangeObserver(this, 1))
    }
}
