/*
 * Re-checks the payment setting when the owner reaches started again after the delegate's popup
 * was shown. The result is handled by PaymentSettingRequestCallback, which gets both the delegate
 * and its activity. The other callbacks only call super.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi

class PaymentSettingDialogDelegateObserver(private val delegate: PaymentSettingDialogDelegate) :
    DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    //弹窗弹出后回到页面时重新检查支付设置
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (delegate.popupShown == true) {
            // Clearing the flag before the request means one check per popup, not one on every
            // later onStart.
            delegate.popupShown = false
            MallCommonApi
                .checkPaymentSetting(callback = PaymentSettingRequestCallback(delegate, delegate.activity))
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
