package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentConfirmInstallmentResultModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentConfirmInstallmentStatus
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback

class RepaymentConfirmPollCallback(val dialog: RepaymentConfirmInstallmentDialog) :
    BaseNetCallback(dialog) {

    /**
     * Polling re-arms from onFinish until finished is set, so every completed poll that is not
     * final schedules another one.
     */
    override fun onFinish() {
        super.onFinish()
        if (!dialog.finished) {
            RepaymentConfirmInstallmentDialog.startPolling(dialog)
        }
    }

    override fun onSuccess(model: Any?) {
        val resultModel = model as RepaymentConfirmInstallmentResultModel?
        super.onSuccess(model)
        resultModel?.let {
            val status = it.status
            // SUCCESS and FAIL are the only final statuses. Both set finished to stop re-polling
            // and cancel the countdown. APPLYING or unknown statuses change nothing.
            val isSuccess = status == RepaymentConfirmInstallmentStatus.SUCCESS.status
            if (isSuccess) {
                dialog.finished = true
                dialog.countDownTimer?.cancel()
                RepaymentConfirmInstallmentDialog.showSuccess(
                    dialog,
                    resultModel.statusDesc
                )
            } else if (status == RepaymentConfirmInstallmentStatus.FAIL.status) {
                dialog.finished = true
                dialog.countDownTimer?.cancel()
                RepaymentConfirmInstallmentDialog.showFailure(
                    dialog,
                    resultModel.statusDesc
                )
            }
        }
    }
}
