/*
 * Counts down a caller-given duration in one-second steps on the transfer apply result screen,
 * writing the remaining seconds into amountText as for example "3s". On finish it writes "0s" and
 * clears the countDownStarted flag.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.os.CountDownTimer;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsTransApplyResultBinding;

public final class TransApplyResultCountDownTimer extends CountDownTimer {

    public final TransApplyResultActivity activity;

    public TransApplyResultCountDownTimer(TransApplyResultActivity transApplyResultActivity, long j) {
        super(j, 1000L);
        this.activity = transApplyResultActivity;
    }

    @Override
    public final void onFinish() {
        TransApplyResultActivity transApplyResultActivity = this.activity;
        ActivityFsTransApplyResultBinding activityFsTransApplyResultBinding = transApplyResultActivity.binding;
        if (activityFsTransApplyResultBinding == null) {
            activityFsTransApplyResultBinding = null;
        }
        activityFsTransApplyResultBinding.amountText.setText("0s");
        transApplyResultActivity.countDownStarted = false;
    }

    @Override
    public final void onTick(long j) {
        // Rounding up means 2,001 ms left shows 3s, and 1 ms shows 1s.
        int ceil = (int) Math.ceil(((double) j) / 1000.0d);
        ActivityFsTransApplyResultBinding activityFsTransApplyResultBinding = this.activity.binding;
        if (activityFsTransApplyResultBinding == null) {
            activityFsTransApplyResultBinding = null;
        }
        activityFsTransApplyResultBinding.amountText.setText(ceil + "s");
    }
}
