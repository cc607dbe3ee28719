/*
 * Countdown timer that ticks once per second over the given total milliseconds; tick and finish
 * are both empty, so the held TextView is not updated here.
 */
package com.torveria.duapp.modules.du_mall_common.order.view;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class OrderCountDownTimer extends CountDownTimer {
    public final TextView textView;

    public OrderCountDownTimer(TextView textView, long j) {
        super(j, 1000L);
        this.textView = textView;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long j) {
    }
}
