/*
 * Drives the bank-card SMS verification dialog during payment. Resending clears the typed code and
 * restarts the dialog's countdown once the request succeeds. A successful submit closes the dialog
 * and starts the selector dialog's countdown. A failed submit clears the code and shows the server
 * message. Each request passes the selector's payLogNum, or an empty string if it is null, and
 * uses bizOrderNo as both bizNo and orderNo.
 */
package com.torveria.duapp.modules.pay.ui

import api.model.SimpleErrorMsg
import app.callback2.FilteredCallback
import app.log2.AppLogger
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.R

/**
 * Both resend and submit call confirmPay for the selector's pay and order. Only submit adds
 * the SMS code.
 */
class BankCardSmsVerifyListener(private val bizOrderNo: String,
                                private val businessType: String,
                                private val sceneCode: String,
                                private val verifyToken: String?,
                                private val selectorDialog: PaySelectorDialog) : FinanceBottomVerCodeDialog.Listener {

    /**
     * Sends an empty SMS code to ask for a new code. This callback sets only a success action, so
     * the dialog is reset only after the request succeeds.
     */
    override fun onResendClicked(dialog: FinanceBottomVerCodeDialog) {
        AppLogger.info("CashierTrackLog: " + getStringRes(R.string.du_pay_auto_gen_186))
        val callback = FilteredCallback<ConfirmPayModel>(holder = dialog, onSuccessAction = { _ ->
            dialog.clearVerifyCode()
            dialog.startCountdown()
            AppLogger.info("CashierTrackLog: " + getStringRes(R.string.du_pay_auto_gen_187))
        })
        // The code is blank here, unlike in onCodeEntered.
        CashierPayFacade.confirmPay(
            payLogNum = selectorDialog.payLogNum ?: "",
            bizNo = bizOrderNo,
            orderNo = bizOrderNo,
            smsCode = "",
            callback = callback
        )
    }

    override fun onTagClicked() {

    }

    override fun onCloseClicked() {

    }

    /**
     * A null code is sent as an empty string rather than skipping the request.
     */
    override fun onCodeEntered(dialog: FinanceBottomVerCodeDialog, code: String?) {
        // On failure the typed code is cleared so the user can type it again, and error?.msg is
        // shown as a toast. This lambda returns false after doing so.
        val callback = FilteredCallback<ConfirmPayModel>(holder = dialog,
                onSuccessAction = { _ ->
                    dialog.dismiss()
                    AppLogger.info("CashierTrackLog: " + getStringRes(R.string.du_pay_auto_gen_188))
                    selectorDialog.startCountDown()
                },
                onFailureCondition = { error: SimpleErrorMsg<*>? ->
                    dialog.clearVerifyCode()
                    ToastUtils.showToast(error?.msg)
                    AppLogger.info("CashierTrackLog: " + getStringRes(R.string.du_pay_auto_gen_189))
                    false
                })
        CashierPayFacade.confirmPay(
                payLogNum = selectorDialog.payLogNum ?: "",
                bizNo = bizOrderNo,
                orderNo = bizOrderNo,
                smsCode = code ?: "",
                callback = callback)
    }

    override fun onCancel() {

    }

    override fun onResume() {

    }
}
