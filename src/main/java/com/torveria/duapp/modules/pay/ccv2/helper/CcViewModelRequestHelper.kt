/*
 * Handles the reply to the bcPreConsult request. On start it turns off the view model's loading
 * state and shows a modal loading dialog tagged "CcViewModelRequestHelper", which onFinish
 * dismisses by the same tag. A business error toasts the message and shows the floating cashier.
 * Success re-resolves the pay method code and passes the result to a strategy chosen by that code.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import androidx.fragment.app.FragmentActivity
import api.model.SimpleErrorMsg
import app.log2.AppLogger
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.dismissDialogByTag
import com.torveria.duapp.modules.du_mall_common.extension.showLoadingDialog
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils

/**
 * Holds the caller's original localPayMethodCode and bizTag so onSuccess can repeat the fallback
 * and pass bizTag on.
 */
class CcViewModelRequestHelper(
    private val viewModel: CcViewModel,
    private val activity: FragmentActivity,
    private val localPayMethodCode: String?,
    out_trade_no: String?,
    private val bizTag: String?,

    ) : ToastErrorCallback<CashierBCPreConsultModel>() {
    /**
     * Calls the superclass handling first, then the toast and the floating cashier.
     */
    override fun onBzError(errorMsg: SimpleErrorMsg<CashierBCPreConsultModel>?) {
        super.onBzError(errorMsg)
        AppLogger.i("CashierTrackLog: CcViewModelRequestHelper, bcPreConsult, onBzError simpleErrorMsg: ${errorMsg}")
        ToastUtils.showToast(errorMsg?.msg)
        CcUtils.showFloatingCashier(activity, viewModel)
    }

    override fun onFinish() {
        super.onFinish()
        // This tag must match the category given in onStart, or the dialog stays open.
        activity.dismissDialogByTag("CcViewModelRequestHelper")
    }

    override fun onStart() {
        super.onStart()
        AppLogger.i("CashierTrackLog: CcViewModelRequestHelper, bcPreConsult, onStart")
        // The view model's own loading state is turned off before the dialog, which outside
        // touches cannot close, is shown.
        viewModel.setLoadingShow(false)
        activity.showLoadingDialog(
            canceledOnTouchOutside = false,
            category = "CcViewModelRequestHelper"
        )
    }

    override fun onSuccess(cashierBCPreConsultModel: CashierBCPreConsultModel?) {
        super.onSuccess(cashierBCPreConsultModel)
        AppLogger.i("CashierTrackLog: CcViewModelRequestHelper, bcPreConsult, onSuccess data: ${cashierBCPreConsultModel}")

        val viewModel = viewModel
        var methodCode = localPayMethodCode
        // Uses the same fallback and the same order as CcBcPreConsultHelper. It resolves to the
        // same code as long as the view model's pay methods have not changed since the request.
        if (methodCode.isNullOrEmpty()) {
            if (viewModel.findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD) != null) {
                methodCode = PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode
            } else if (viewModel.findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY) != null) {
                methodCode = PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode
            } else {
                methodCode = ""
            }
        }
        val methodCodeV = methodCode

        val activity = activity
        val model = cashierBCPreConsultModel
        val bizTag = bizTag
        // 根据支付方式创建对应的预咨询策略
        val strategy: PreConsultStrategy? = when (methodCodeV) {
            PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode,
            PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode -> {
                AppLogger.i("CashierTrackLog: CashierBCPreConsultStrategyFactory, createStrategy, 创建BankCardPreConsultStrategy methodCode: $methodCodeV")
                BankCardPreConsultStrategy()
            }
            PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode -> {
                AppLogger.i("CashierTrackLog: CashierBCPreConsultStrategyFactory, createStrategy, 创建CreditCardPreConsultStrategy, methodCode: $methodCodeV")
                CreditCardPreConsultStrategy()
            }
            else -> {
                AppLogger.i("CashierTrackLog: CashierBCPreConsultStrategyFactory, createStrategy, 创建策略失败, methodCode: $methodCodeV")
                null
            }
        }
        // With a null strategy nothing more happens on success. The model is passed even when it
        // is null.
        strategy?.handleAction(
            activity,
            viewModel,
            model,
            bizTag
        )
    }
}
