/*
 * Runs a fixed three-second countdown on the transfer apply result screen. Each tick shows a
 * string resource prefix followed by the remaining seconds in statusText. When time runs out it
 * shows the prefix with "0s" and calls finishPage.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.os.CountDownTimer;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsTransApplyResultBinding;

import app.resource.ResourceStrings;

public final class TransApplyTimeoutTimer extends CountDownTimer {

    public final TransApplyResultActivity activity;

    public TransApplyTimeoutTimer(TransApplyResultActivity transApplyResultActivity) {
        super(3000L, 1000L);
        this.activity = transApplyResultActivity;
    }

    @Override
    public final void onFinish() {
        TransApplyResultActivity transApplyResultActivity = this.activity;
        ActivityFsTransApplyResultBinding activityFsTransApplyResultBinding = transApplyResultActivity.binding;
        if (activityFsTransApplyResultBinding == null) {
            activityFsTransApplyResultBinding = null;
        }
        // The final "0s" text is written before finishPage, so it is the last state shown.
        activityFsTransApplyResultBinding.statusText.setText(ResourceStrings.getString(2131755609) + "0s");
        transApplyResultActivity.finishPage();
    }

    @Override
    public final void onTick(long j) {
        // Math.ceil keeps the display from dropping early: 2,500 ms left appears as 3s, and 900 ms
        // appears as 1s.
        int ceil = (int) Math.ceil(((double) j) / 1000.0d);
        ActivityFsTransApplyResultBinding activityFsTransApplyResultBinding = this.activity.binding;
        if (activityFsTransApplyResultBinding == null) {
            activityFsTransApplyResultBinding = null;
        }
        activityFsTransApplyResultBinding.statusText.setText(ResourceStrings.getString(2131755609) + ceil + "s");
    }
}
