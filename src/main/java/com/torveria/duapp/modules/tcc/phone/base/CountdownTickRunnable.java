/*
 * One tick of the code-resend countdown, run on the UI thread. It lowers the activity's shared
 * countdownSeconds and then either shows the remaining seconds with the resend text disabled, or,
 * at zero or below, cancels and clears the activity's timer and restores the clickable send label.
 */
package com.torveria.duapp.modules.tcc.phone.base;

import android.widget.TextView;

import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.tcc.R;
import com.torveria.duapp.modules.tcc.databinding.ActivityTccPhoneCodeBaseBinding;

import java.util.Timer;

public final class CountdownTickRunnable implements Runnable {
    public final BasePhoneCodeActivity activity;

    public CountdownTickRunnable(BasePhoneCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The count goes down even when the binding is null, so the countdown keeps its pace when
        // no views are present.
        activity.countdownSeconds--;

        ActivityTccPhoneCodeBaseBinding binding = activity.getBinding();
        if (binding != null) {
            int seconds = activity.countdownSeconds;
            TextView timeTextView = binding.timeTextView;
            // From 1 the count drops to 0 and the timer stops; from 2 it drops to 1 and the label
            // shows the prefix followed by 1. Using <= 0 also stops it if the count is already
            // below zero.
            if (seconds <= 0) {
                Timer timer = activity.timer;
                if (timer != null) {
                    timer.cancel();
                }
                // Drops the activity's reference to the cancelled Timer.
                activity.timer = null;
                timeTextView.setEnabled(true);
                timeTextView.setText(ResourceExtensionsKt.getStringRes(R.string.tcc_phone_code_send_time));
            } else {
                // Disabled while counting so the user cannot request another code yet.
                timeTextView.setEnabled(false);
                timeTextView.setText(ResourceExtensionsKt.getStringRes(R.string.tcc_time_prefix) + activity.countdownSeconds);
            }
        }
    }
}
