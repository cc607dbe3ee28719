/*
 * Gives the repayment result screen ten seconds, ticking each second. While the activity is alive,
 * each tick shows the remaining whole seconds. On expiry it marks the timeout, cancels the timers,
 * shows a status 4 result for the current repay id and finishes the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.os.CountDownTimer;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.model.RepayResult;

import app.safety.SafetyUtil;

public final class RepayResultCountDownTimer extends CountDownTimer {

    public final RepayResultActivity activity;

    public RepayResultCountDownTimer(RepayResultActivity repayResultActivity) {
        super(10000L, 1000L);
        this.activity = repayResultActivity;
    }

    @Override
    public final void onFinish() {
        RepayResultActivity repayResultActivity = this.activity;
        repayResultActivity.timeoutReached = true;
        repayResultActivity.cancelTimers();
        // The result is built locally with code 4 and an empty string field, carrying over only
        // the repay id.
        repayResultActivity.showResult(new RepayResult(repayResultActivity.getRepayId(), 4, 0, null, "", null, null, null, null, null, null, null, null));
        ActivityAop.onPreFinish(repayResultActivity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.RepayResultActivity$startInstallmentPollingDelay$1", "onFinish");
        repayResultActivity.finish();
    }

    @Override
    public final void onTick(long j) {
        RepayResultActivity repayResultActivity = this.activity;
        if (SafetyUtil.isObjectSafe(repayResultActivity) && SafetyUtil.isActivityAlive(repayResultActivity)) {
            // Integer division truncates, so 9,400 ms left shows 9 and 999 ms shows 0.
            long j2 = j / 1000;
            int i = RepayResultActivity.DEFAULT_VALUE;
            repayResultActivity.updateCountdown(j2);
        }
    }
}
