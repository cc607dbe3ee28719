/*
 * Drives a CountDownViewModel from a CountDownTimer: each one-second tick publishes the remaining
 * milliseconds to its LiveData, and finishing marks the model as not running.
 */
package com.torveria.duapp.modules.du_mall_common.views.countdown;

import android.os.CountDownTimer;

public final class CountdownTicker extends CountDownTimer {

    public final CountDownViewModel viewModel;

    public CountdownTicker(CountDownViewModel viewModel) {
        // With Long.MAX_VALUE as the total, ticks come every 1000 ms for practically unlimited
        // time.
        super(Long.MAX_VALUE, 1000L);
        this.viewModel = viewModel;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        this.viewModel.setRunning(false);
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        this.viewModel.getMillisLiveData().setValue(Long.valueOf(millisUntilFinished));
    }
}
