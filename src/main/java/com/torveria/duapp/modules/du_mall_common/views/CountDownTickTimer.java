/*
 * Pushes countdown progress into a CountDownView view model. Each tick posts the remaining
 * milliseconds to its tick LiveData, and finishing sets the counting-down flag to false.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.os.CountDownTimer;

public final class CountDownTickTimer extends CountDownTimer {

    public final CountDownView.CountDownViewModel viewModel;

    public CountDownTickTimer(CountDownView.CountDownViewModel countDownViewModel) {
        // A total span of Long.MAX_VALUE with a 1000 ms interval makes it tick once per second
        // until it is cancelled.
        super(Long.MAX_VALUE, 1000L);
        this.viewModel = countDownViewModel;
    }

    @Override
    public final void onFinish() {
        this.viewModel.isCountingDown().setValue(Boolean.FALSE);
    }

    @Override
    public final void onTick(long remainingTime) {
        this.viewModel.getCountDownTick().setValue(Long.valueOf(remainingTime));
    }

}
