/*
 * A three-second countdown for the repayment confirm dialog. On each tick it labels the confirm
 * button with the remaining seconds. When time runs out it dismisses the dialog with state loss
 * allowed.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import android.os.CountDownTimer;

import app.resource.ResourceStrings;

import app.safety.SafetyUtil;

import com.torveria.duapp.modules.financialstagesdk.R;
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsRepaymentConfirmInstallmentBinding;

public final class RepaymentCloseCountDownTimer extends CountDownTimer {
    public final RepaymentConfirmInstallmentDialog dialog;

    public RepaymentCloseCountDownTimer(RepaymentConfirmInstallmentDialog repaymentConfirmInstallmentDialog) {
        // Runs 3000 ms in total, with a tick every 1000 ms.
        super(3000L, 1000L);
        this.dialog = repaymentConfirmInstallmentDialog;
    }

    @Override
    public final void onFinish() {
        // dismissAllowingStateLoss lets the dismissal proceed even after the host has saved its
        // instance state.
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public final void onTick(long j) {
        RepaymentConfirmInstallmentDialog repaymentConfirmInstallmentDialog = this.dialog;
        // The label is written only while the dialog passes isObjectSafe and its activity is
        // alive.
        if (SafetyUtil.isObjectSafe(repaymentConfirmInstallmentDialog)) {
            if (SafetyUtil.isActivityAlive(repaymentConfirmInstallmentDialog.getActivity())) {
                DialogFsRepaymentConfirmInstallmentBinding dialogFsRepaymentConfirmInstallmentBinding = repaymentConfirmInstallmentDialog.binding;
                if (dialogFsRepaymentConfirmInstallmentBinding == null) {
                    dialogFsRepaymentConfirmInstallmentBinding = null;
                }
                // Integer division truncates the remaining time: 2400 ms left gives the suffix
                // "(2s)".
                dialogFsRepaymentConfirmInstallmentBinding.confirmButton.setText(ResourceStrings.getString(R.string.iknow) + "(" + (j / 1000) + "s)");
            }
        }
    }
}
