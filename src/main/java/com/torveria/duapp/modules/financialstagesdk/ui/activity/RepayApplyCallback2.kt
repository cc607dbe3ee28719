/*
 * Handles the repay application result. When promptType is true it opens a confirmation dialog
 * whose confirm listener gets the selected card id and the result. Otherwise it goes straight to
 * sending the repayment SMS through the activity. A null result does nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.Gravity
import app.resource.ResourceStrings
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback

/**
 * 还款申请接口回调
 */
class RepayApplyCallback2(private val activity: RepaymentActivity): DialogLoadingCallback<RepayApplyResult>(activity, false) {

    override fun onSuccess(data: RepayApplyResult?) {
        super.onSuccess(data)
        val result = data
        result?.let {
            if (it.promptType == true) {
                // With no selected card, the id passed is an empty string.
                val cardId = activity.selectedBankCard?.cardId ?: ""
                CommonDialogs.showDialog(
                    activity,
                    "",
                    ResourceStrings.getString(2131755449),
                    ResourceStrings.getString(2131755450),
                    RepayConfirmListener(activity, cardId, it),
                    "",
                    null,
                    Gravity.START,
                    true
                )
            } else {
                activity.sendRepaySms()
            }
        }
    }

}
