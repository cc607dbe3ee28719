/*
 * Handles the result of an Alipay OpenAuthTask authorization. On 9000 it reports success and asks
 * RepaySignFacade to activate the account, with a SignStatusCallback bound to the same activity
 * and channel view. Any other code reports failure and shows a toast.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.OpenAuthTask
import com.torveria.duapp.common.utils.ToastUtils
import finance.AlipayDeductReporter
import app.applystatus.RepaySignFacade
import app.resource.ResourceStrings

class AlipayAuthCallback(val activity: AppCompatActivity, val view: RepaymentAutoDeductionChannelView) : OpenAuthTask.Callback {

    override fun onResult(resultCode: Int, resultStatus: String?, bundle: Bundle?) {
        when (resultCode) {
            // 9000: the Alipay authorization succeeded
            9000 -> {
                AlipayDeductReporter.reportSignDeduct("AlipaySdkCallbackSuccess", null)
                RepaySignFacade.activateAccountAfterSign(callback = SignStatusCallback(activity, view))
            }
            else -> {
                AlipayDeductReporter.reportSignDeduct("AlipaySdkCallbackFailed", null)
                ToastUtils.showToast(ResourceStrings.getString(2131755310))
            }
        }
    }

}
