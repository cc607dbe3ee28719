/*
 * Polls the installment result: each finished request triggers another query until dialog.finished
 * is set. A SUCCESS or FAIL status sets finished, cancels the dialog's countdown timer and shows
 * the matching view. Any other status leaves finished false, so polling continues.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentConfirmInstallmentResultModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentConfirmInstallmentStatus
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback

class RepaymentConfirmPollCallback(val dialog: RepaymentConfirmInstallmentDialog) :
    BaseNetCallback<RepaymentConfirmInstallmentResultModel>(dialog) {

    override fun onFinish() {
        super.onFinish()
        // The next query goes out at once, with no delay in this code; the loop stops only if
        // finished was set before this check runs.
        if (!dialog.finished) {
            dialog.queryInstallmentResult()
        }
    }

    override fun onSuccess(model: RepaymentConfirmInstallmentResultModel?) {
        val resultModel = model
        super.onSuccess(model)
        resultModel?.let {
            val status = it.status
            val isSuccess = status == RepaymentConfirmInstallmentStatus.SUCCESS.status
            if (isSuccess) {
                dialog.finished = true
                dialog.countDownTimer?.cancel()
                dialog.showInstallmentSuccessView(resultModel.statusDesc)
            } else if (status == RepaymentConfirmInstallmentStatus.FAIL.status) {
                dialog.finished = true
                dialog.countDownTimer?.cancel()
                dialog.showInstallmentFailedView(resultModel.statusDesc)
            }
        }
    }
}
