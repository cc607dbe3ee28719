/*
 * No-argument action that finishes the callback's activity when the payment setting is forced and
 * otherwise has no effect, so a forced setting cannot be dismissed while the page stays open.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import android.app.Activity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel

/**
 * 收款设置弹窗关闭动作，强制设置时关闭页面
 *
 * BatchBidSubmitCallBackV2.showPaymentSettingDialog 中的回调
 */
internal class PaymentSettingFinishAction(
    private val paymentSetting: PaymentSettingModel,
    private val callback: BatchBidSubmitCallBackV2
) : Function0<Unit> {
    override fun invoke() {
        if (paymentSetting.isForce) {
            val activity: Activity = callback.activity
            // The hook runs before finish and receives a class name and a method name, which
            // identify the showPaymentSettingDialog callback as the site that finishes the
            // activity.
            ActivityAop.onPreFinish(
                activity,
                "com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.BatchBidSubmitCallBackV2\$showPaymentSettingDialog\$1",
                "invoke"
            )
            activity.finish()
        }
    }
}
