/*
 * Runs the shared pre-consult handling first and, only when that declines, handles the two actions
 * specific to this strategy: REAL_NAME_AUTH and INPUT_BIND_CARD. Real-name auth is signalled by
 * posting PayEvent(false) on the activity's page event bus, and card binding by running
 * CcBankCardAction with the activity and view model. Every other action, including a null model,
 * is tracked as BcPreConsultActionError and falls back to the floating cashier.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import androidx.fragment.app.FragmentActivity
import app.payment.CcBankCardAction
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.common.base.delegate.service.AccountInfoModel
import com.torveria.duapp.modules.pay.util.CashierTracker
import events.PayEvent

// 先走通用处理，再处理实名认证和手输卡号绑卡
class CreditCardPreConsultStrategy : PreConsultStrategy {

    override fun handleAction(
        activity: FragmentActivity,
        model: CcViewModel,
        preConsultModel: CashierBCPreConsultModel?,
        source: String?
    ) {
        CashierTracker.logInfo("CreditCardPreConsultStrategy, handleAction, 开始处理逻辑, data: $preConsultModel")
        val isCommon = CommonBCPreConsultActionHandle.handleAction(activity, model, preConsultModel, source)
        // Returning here stops a handled action from also reaching the else branch below, which
        // would track an error and show the cashier a second time.
        if (isCommon) {
            CashierTracker.logInfo("CreditCardPreConsultStrategy, handleAction, 处理通用逻辑 isCommon = true")
            return
        }
        when (preConsultModel?.action) {

            "REAL_NAME_AUTH" -> {
                CashierTracker.logInfo("CreditCardPreConsultStrategy, handleAction, action = REAL_NAME_AUTH, 处理实名认证")
                PageEventBus.getInstanceFromOwner(activity).post(PayEvent(false))
            }

            "INPUT_BIND_CARD" -> {
                CashierTracker.logInfo("CreditCardPreConsultStrategy, handleAction, action = INPUT_BIND_CARD, 处理手输卡号绑卡")
                val ccBankCardAction = CcBankCardAction(activity, model)
                AccountInfoModel()
                ccBankCardAction.onAction()
            }
            // 异常action 拉起收银台兜底
            else -> {
                CashierTracker.logInfo("CreditCardPreConsultStrategy, handleAction, action = ${preConsultModel?.action}, 异常action，兜底拉收银台")
                // errorMsg carries the raw action string, which is null when the model itself is
                // null.
                CashierTracker.trackPayStage(
                    viewModel = model,
                    stage = "BcPreConsultActionError",
                    errorMsg = preConsultModel?.action
                )
                CcUtils.showFloatingCashier(activity, model)
            }
        }
    }
}
