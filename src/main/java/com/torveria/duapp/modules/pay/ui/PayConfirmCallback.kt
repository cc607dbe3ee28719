/*
 * Handles the response to a pay confirmation request made from PaySelectorDialog. On success it
 * either opens SMS verification for the selected bank card or starts the dialog's countdown. The
 * SMS path uses the request id and the risk phone details from the response. On a business error
 * it shows the message as a toast and asks the dialog to request the cashier again. Each override
 * calls the superclass handler first.
 */
package com.torveria.duapp.modules.pay.ui

import androidx.fragment.app.FragmentActivity
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel
import com.torveria.duapp.modules.pay.R
import app.log2.AppLogger

class PayConfirmCallback(
    activity: FragmentActivity,
    val dialog: PaySelectorDialog,
    val requestId: String
) : ProgressDialogCallback<ConfirmPayModel>(activity, false) {

    override fun onSuccess(confirmPayModel: ConfirmPayModel?) {
        super.onSuccess(confirmPayModel)
        // A bank card payment may still need an SMS check before it completes
        if (dialog.isBankCardSelected() && confirmPayModel != null && confirmPayModel.isNeedSmsVerify()) {
            AppLogger.info("CashierTrackLog: " + getStringRes(R.string.du_pay_auto_gen_184))
            val bankCardInfo: BankCardInfo? = dialog.selectedBankCard
            val cardIdForConfirm = toSafeString(bankCardInfo?.cardId)
            val riskVerifyPhone = confirmPayModel.riskVerifyPhone
            val riskVerifyPhoneTips = confirmPayModel.riskVerifyPhoneTips
            // The card id and the risk phone fields are passed along with an empty string in the
            // fourth position.
            PaySelectorDialog.showBankCardSmsVerify(dialog, requestId, cardIdForConfirm, "", riskVerifyPhone, riskVerifyPhoneTips)
        } else {
            // This branch runs for non-card payments, for a null model, and when no SMS check is
            // required.
            PaySelectorDialog.startCountDown(dialog)
        }
    }

    override fun onBzError(simpleErrorMsg: SimpleErrorMsg<ConfirmPayModel>?) {
        super.onBzError(simpleErrorMsg)
        val str = simpleErrorMsg?.msg
        // A null error message shows an empty toast.
        ToastUtils.showToast(str ?: "")
        // The argument is the inverse of isAliPaySign. So the Alipay sign flow requests with false
        // and every other flow requests with true.
        dialog.requestCashier(!dialog.isAliPaySign())
    }
}
