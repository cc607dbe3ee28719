package com.torveria.duapp.modules.pay.ccv2.helper

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.event.JwPayEventType
import com.torveria.duapp.modules.pay.util.CashierTracker
import events.JwPayTypeEvent

/**
 * The biometric check of a JW instalment pay came back ([success], with the check's [code] and
 * [message]): a passed check confirms the pay of [payData]'s pay log; otherwise the pay goes the
 * trade password way.
 */
class BioPayFallback(
    private val activity: FragmentActivity,
    private val payData: PaySendModel,
    private val viewModel: CcViewModel,
) : (Boolean, Int, String?) -> Unit {

    override fun invoke(success: Boolean, code: Int, message: String?) {
        if (success) {
            CashierTracker.logInfo("佳物分期生物识别通过, payLogNum = ${payData.payLogNum}")
            viewModel.confirmPay(activity, null, true)
            return
        }
        CashierTracker.logInfo("佳物分期生物识别未通过, code = $code, msg = $message, 改用交易密码")
        PageEventBus.getInstanceFromOwner(activity)
            .post(JwPayTypeEvent(JwPayEventType.TYPE_JW_SHOW_PAY_PWD_DIALOG_EVENT.type))
    }
}
