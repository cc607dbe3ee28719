/*
 * A ten-second countdown for the repayment confirm dialog. On each tick it passes the remaining
 * whole seconds to showCountdown, as long as the dialog and its activity are alive. On finish the
 * dialog is marked finished and dismissed, and its host activity is closed.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import android.app.Activity;
import android.os.CountDownTimer;

import app.safety.SafetyUtil;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public final class RepaymentConfirmCountDownTimer extends CountDownTimer {
    public final RepaymentConfirmInstallmentDialog dialog;

    public RepaymentConfirmCountDownTimer(RepaymentConfirmInstallmentDialog repaymentConfirmInstallmentDialog) {
        // Runs 10000 ms in total, with a tick every 1000 ms.
        super(10000L, 1000L);
        this.dialog = repaymentConfirmInstallmentDialog;
    }

    @Override
    public final void onFinish() {
        RepaymentConfirmInstallmentDialog repaymentConfirmInstallmentDialog = this.dialog;
        // setFinished(true) runs before both the dismissal and the activity finish.
        repaymentConfirmInstallmentDialog.setFinished(true);
        repaymentConfirmInstallmentDialog.dismissAllowingStateLoss();
        // The activity is finished only while it is still alive. ActivityAop.onPreFinish receives
        // the dialog's class name just before finish is called.
        if (SafetyUtil.isActivityAlive(repaymentConfirmInstallmentDialog.getActivity())) {
            Activity activity = repaymentConfirmInstallmentDialog.getActivity();
            if (activity != null) {
                ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.financialstagesdk.ui.dialog.RepaymentConfirmInstallmentDialog", "finishActivity");
                activity.finish();
            }
        }
    }

    @Override
    public final void onTick(long j) {
        RepaymentConfirmInstallmentDialog repaymentConfirmInstallmentDialog = this.dialog;
        if (SafetyUtil.isObjectSafe(repaymentConfirmInstallmentDialog)) {
            if (SafetyUtil.isActivityAlive(repaymentConfirmInstallmentDialog.getActivity())) {
                // j / 1000 truncates, so 9600 ms left is shown as 9.
                repaymentConfirmInstallmentDialog.showCountdown(j / 1000);
            }
        }
    }
}
