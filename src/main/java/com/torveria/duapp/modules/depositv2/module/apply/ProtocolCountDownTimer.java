/*
 * Counts down the protocol reading wait and forwards each step to the UI thread. Every tick posts
 * a CountdownTask with the milliseconds left, and the finish posts ProtocolButtonEnableRunnable.
 */
package com.torveria.duapp.modules.depositv2.module.apply;

import android.os.CountDownTimer;

public final class ProtocolCountDownTimer extends CountDownTimer {
    public final InsureSellProtocolActivity activity;

    public ProtocolCountDownTimer(InsureSellProtocolActivity insureSellProtocolActivity) {
        // The wait is 3100 ms in all, with a tick about every 1000 ms.
        super(3100, 1000);
        this.activity = insureSellProtocolActivity;
    }

    @Override
    public final void onFinish() {
        InsureSellProtocolActivity insureSellProtocolActivity = this.activity;
        insureSellProtocolActivity.runOnUiThread(new ProtocolButtonEnableRunnable(insureSellProtocolActivity));
    }

    @Override
    public final void onTick(long j) {
        InsureSellProtocolActivity insureSellProtocolActivity = this.activity;
        insureSellProtocolActivity.runOnUiThread(new CountdownTask(insureSellProtocolActivity, j));
    }
}
