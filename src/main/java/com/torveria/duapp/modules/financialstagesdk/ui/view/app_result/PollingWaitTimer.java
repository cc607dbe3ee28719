/*
 * Final wait stage of ApplyResultPollingViewNew, started by PollingCountdownTimer. It does nothing
 * on ticks. When it ends, it sets pollState to 3, clears the view's polling flag and refreshes the
 * status view with the info it was given.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

import android.os.CountDownTimer;

import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusInfo;

public final class PollingWaitTimer extends CountDownTimer {
    public PollingWaitTimer(ApplyResultPollingViewNew pollingView, ApplyStatusInfo info, long millisInFuture) {
        super(millisInFuture, 1000);
        this.pollingView = pollingView;
        this.info = info;
    }
    
    public final ApplyResultPollingViewNew pollingView;
    public final ApplyStatusInfo info;
    
    @Override
    public final void onFinish() {
        ApplyResultPollingViewNew pollingView = this.pollingView;
        pollingView.pollState = 3;
        pollingView.polling = false;
        pollingView.updateStatusView(info);
    }
    
    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
