/*
 * Handles the Alipay open-auth result for the bridge activity. On success it reports the callback
 * and starts account activation after signing. On any other code it reports the failure, shows the
 * SDK message and closes the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import app.applystatus.RepaySignFacade
import com.alipay.sdk.app.OpenAuthTask
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.utils.ToastUtils
import finance.AlipayDeductReporter

class AlipayAuthCallback2(val activity: FinanceBindAlipayAccountBridgeActivity) :OpenAuthTask.Callback  {


    override fun onResult(code: Int, message: String?, bundle: Bundle?) {
        // 9000 为支付宝 SDK 回调成功
        if (code == 9000) {
            AlipayDeductReporter.reportSignDeduct("AlipaySdkCallbackSuccess", null)
            // Activation starts only from BINDING and the status moves on first, so a repeated
            // success callback skips this block.
            if (activity.signStatus == SignStatus.BINDING) {
                activity.signStatus = SignStatus.ACTIVE_AFTER_SIGN
                RepaySignFacade.activateAccountAfterSign(
                    callback = ActivateAccountAfterSignCallback(activity)
                )
            }
        } else {
            AlipayDeductReporter.reportSignDeduct("AlipaySdkCallbackFailed", null)
            ToastUtils.showToast(message)
            ActivityAop.onPreFinish(
                activity,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceBindAlipayAccountBridgeActivity",
                "goToSignAliPassFreePay\$lambda\$0"
            )
            activity.finish()
        }
    }
}
