/*
 * Handles the repayment-apply response for ForwardRepaymentActivity. It stores the result on the
 * activity, then either asks the user to confirm in a dialog or goes straight to the forward
 * repayment request.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.Gravity
import app.resource.ResourceStrings
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback

class RepayApplyCallback(val activity: ForwardRepaymentActivity) :
    DialogLoadingCallback<RepayApplyResult>(activity, false) {

    override fun onSuccess(value: RepayApplyResult?) {
        super.onSuccess(value)
        if (value == null) return
        // The result is stored before branching, so both the dialog path and requestRepayForward
        // can read it from the activity.
        activity.result = value
        // A promptType of true shows a dialog whose listener carries the selected card id (empty
        // when no card is selected) and the result. False or null proceeds directly.
        if (value.promptType == true) {
            val bankCardNo = activity.selectedBankCard?.cardId.orEmpty()
            CommonDialogs.showDialog(
                activity,
                "",
                ResourceStrings.getString(2131755449),
                ResourceStrings.getString(2131755450),
                RepayVerifyDialogListener(activity, bankCardNo, value),
                "",
                null,
                Gravity.START,
                true
            )
        } else {
            activity.requestRepayForward()
        }
    }

}
