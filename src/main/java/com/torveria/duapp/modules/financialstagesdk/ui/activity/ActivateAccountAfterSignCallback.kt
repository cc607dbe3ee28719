package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.financialstagesdk.model.sign.FsActivateAccountAfterSignModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import finance.AlipayDeductReporter
import kotlinx.coroutines.launch

/**
 * Result of activating the account after the Alipay sign on the bind bridge page. Success hands the
 * pay token and SMS flag back to the caller (as the bind page's AlipaySignStatusCallback does) and
 * closes the bridge after a short delay; an error closes it at once.
 */
class ActivateAccountAfterSignCallback(val activity: FinanceBindAlipayAccountBridgeActivity) :
    DialogLoadingCallback<FsActivateAccountAfterSignModel>(activity, false) {

    override fun onSuccess(model: FsActivateAccountAfterSignModel?) {
        super.onSuccess(model)
        AlipayDeductReporter.reportSignDeduct("activateAccountAfterSign", "1")
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("isAlipaySignBindCard", true)
            putExtra("bindPayToken", model?.mergePayToken)
            putExtra("needAutoPopSms", model?.needAutoPopSms)
        })
        activity.lifecycleScope.launch { finishAfterSignDelay(activity) }
    }

    override fun onBzError(error: SimpleErrorMsg<FsActivateAccountAfterSignModel>?) {
        super.onBzError(error)
        AlipayDeductReporter.reportSignDeduct("activateAccountAfterSign", "2")
        ActivityAop.onPreFinish(
            activity,
            "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceBindAlipayAccountBridgeActivity",
            "activateAccountAfterSign"
        )
        activity.finish()
    }
}
