package com.torveria.duapp.modules.financialstagesdk.ui.activity

import androidx.appcompat.app.AppCompatActivity
import api.model.SimpleErrorMsg
import com.alipay.sdk.app.OpenAuthTask
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.financialstagesdk.model.sign.FsCardCenterSignModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import finance.AlipayDeductReporter

/**
 * The bridge page's card-center sign parameters: starts the Alipay deduct sign (as the bind page's
 * SignResultCallback does), with the bridge in BINDING so that its return (AlipayAuthCallback2 or
 * the next resume) activates the account once. A business error closes the bridge.
 */
class FetchCardCenterSignCallback(
    private val hostActivity: AppCompatActivity,
    private val bridge: FinanceBindAlipayAccountBridgeActivity,
) : DialogLoadingCallback<FsCardCenterSignModel>(hostActivity, false) {

    override fun onSuccess(model: FsCardCenterSignModel?) {
        super.onSuccess(model)
        model ?: return
        AlipayDeductReporter.reportSignDeduct("fetchCardCenterSignResponse", model.signParam ?: "")
        bridge.signStatus = SignStatus.BINDING
        OpenAuthTask(hostActivity).execute(
            "__de_wu_ali_pay__",
            OpenAuthTask.BizType.Deduct,
            mapOf("sign_params" to (model.signParam ?: "")),
            AlipayAuthCallback2(bridge),
            true
        )
    }

    override fun onBzError(error: SimpleErrorMsg<FsCardCenterSignModel>?) {
        super.onBzError(error)
        ActivityAop.onPreFinish(
            bridge,
            "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceBindAlipayAccountBridgeActivity",
            "initData"
        )
        bridge.finish()
    }
}
