package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.Gravity
import app.resource.ResourceStrings
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback

/**
 * Handles the repay-apply response of the two repayment pages: the early settlement
 * (ForwardRepaymentActivity) and the monthly repayment's trial (RepaymentActivity). A card that
 * needs verification first gets the verify prompt; otherwise the page goes on to its SMS code.
 */
class RepayApplyCallback(val activity: BaseCoreActivity) :
    DialogLoadingCallback<RepayApplyResult>(activity, false) {
    override fun onSuccess(value: RepayApplyResult?) {
        super.onSuccess(value)
        if (value == null) return
        (activity as? ForwardRepaymentActivity)?.result = value
        if (value.promptType == true) {
            val bankCardNo = when (activity) {
                is ForwardRepaymentActivity -> activity.selectedBankCard?.cardId
                is RepaymentActivity -> activity.selectedBankCard?.cardId
                else -> null
            }.orEmpty()
            val fundChannelCode = when (activity) {
                is ForwardRepaymentActivity -> activity.fundChannelCode
                is RepaymentActivity -> activity.viewModel.fundChannelCode
                else -> null
            }
            CommonDialogs.showDialog(
                activity,
                "",
                ResourceStrings.getString(2131755449),
                ResourceStrings.getString(2131755450),
                RepayVerifyDialogListener(activity, bankCardNo, value, fundChannelCode),
                "",
                null,
                Gravity.START,
                true
            )
        } else if (activity is ForwardRepaymentActivity) {
            activity.requestRepayForward()
        } else if (activity is RepaymentActivity) {
            // The trial passed: later confirms only resend the SMS until the card changes.
            activity.needTrial = true
            activity.sendRepaySms()
        }
    }
}
