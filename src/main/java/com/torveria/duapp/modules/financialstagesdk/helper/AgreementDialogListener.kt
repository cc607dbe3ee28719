/*
 * Receives the Alipay open-auth result. On OpenAuthTask.OK it reports success and asks
 * RepaySignFacade for the card-center sign status, whose reply goes to a SignStatusCallback
 * holding the activity and callback. Any other code is reported as failed and its message is
 * toasted.
 */
package com.torveria.duapp.modules.financialstagesdk.helper

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.applystatus.RepaySignFacade
import com.alipay.sdk.app.OpenAuthTask
import com.torveria.duapp.common.utils.ToastUtils
import finance.AlipayDeductReporter

class AgreementDialogListener(
    private val activity: AppCompatActivity,
    private val signHelper: CardCenterSignHelper,
    private val callback: () -> Unit
) : OpenAuthTask.Callback {
    override fun onResult(resultCode: Int, resultMsg: String?, openAuthRspBundle: Bundle?) {
        if (resultCode == OpenAuthTask.OK) {
            AlipayDeductReporter.reportSignDeduct("AlipaySdkCallbackSuccess", null)
            RepaySignFacade.fetchCardCenterSignStatus(
                callback = SignStatusCallback(activity, callback)
            )
        } else {
            AlipayDeductReporter.reportSignDeduct("AlipaySdkCallbackFailed", null)
            ToastUtils.showToast(resultMsg)
        }
    }
}
