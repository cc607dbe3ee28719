/*
 * Handles the first reply after a repayment installment is confirmed. After the base class handles
 * success, a non-null result stores repayNo on the dialog and branches on status. SUCCESS and FAIL
 * show the result view with statusDesc, while APPLYING shows a 10-second countdown, starts
 * RepaymentConfirmCountDownTimer and begins querying the result. Any other status changes nothing
 * beyond installmentNo.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentConfirmInstallmentResultModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentConfirmInstallmentStatus
import com.torveria.duapp.modules.financialstagesdk.net.facade.LoadingStateCallback

class RepaymentConfirmCallback(val dialog: RepaymentConfirmInstallmentDialog) :
    LoadingStateCallback<RepaymentConfirmInstallmentResultModel>(dialog, true) {

    override fun onSuccess(model: RepaymentConfirmInstallmentResultModel?) {
        val resultModel = model
        super.onSuccess(model)
        resultModel?.let {
            dialog.installmentNo = resultModel.repayNo
            val status = it.status
            if (status == RepaymentConfirmInstallmentStatus.SUCCESS.status) {
                dialog.showInstallmentSuccessView(resultModel.statusDesc)
            } else if (status == RepaymentConfirmInstallmentStatus.FAIL.status) {
                dialog.showInstallmentFailedView(resultModel.statusDesc)
            } else if (status == RepaymentConfirmInstallmentStatus.APPLYING.status) {
                dialog.showCountdown(10)
                // The timer is kept on the dialog so RepaymentConfirmPollCallback can cancel it
                // when a final status arrives.
                dialog.countDownTimer = RepaymentConfirmCountDownTimer(dialog)
                dialog.countDownTimer?.start()
                dialog.queryInstallmentResult()
            }
        }
    }
}
