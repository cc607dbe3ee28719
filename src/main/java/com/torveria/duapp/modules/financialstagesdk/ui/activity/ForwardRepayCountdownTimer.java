/*
 * Counts down five seconds in one-second ticks on ForwardRepayResultActivity, writing the seconds
 * left into the status text on each tick. When time runs out it clears the activity's polling
 * flag. It shows the unknown result only if polling has already finished.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.os.CountDownTimer;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsForwardRepayResultBinding;

import app.resource.ResourceStrings;

public final class ForwardRepayCountdownTimer extends CountDownTimer {

    public final ForwardRepayResultActivity activity;

    public ForwardRepayCountdownTimer(ForwardRepayResultActivity forwardRepayResultActivity) {
        // The total is 5000 ms and the tick interval is 1000 ms.
        super(5000L, 1000L);
        this.activity = forwardRepayResultActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        ForwardRepayResultActivity forwardRepayResultActivity = this.activity;
        forwardRepayResultActivity.polling = false;
        // While pollFinished is still false, the timer shows no result when it ends.
        if (forwardRepayResultActivity.pollFinished) {
            forwardRepayResultActivity.showUnknownResult();
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        ActivityFsForwardRepayResultBinding activityFsForwardRepayResultBinding = this.activity.binding;
        if (activityFsForwardRepayResultBinding == null) {
            activityFsForwardRepayResultBinding = null;
        }
        // Example: with 3400 ms left, integer division gives 3, so the text starts with "3s"
        // followed by the resource string.
        activityFsForwardRepayResultBinding.tvStatus.setText((j / 1000) + "s" + ResourceStrings.getString(2131755600));
    }
}
