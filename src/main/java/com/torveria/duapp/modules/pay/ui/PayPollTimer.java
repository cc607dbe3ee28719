/*
 * Drives the polling countdown of PaySelectorDialog: 15 seconds in one-second ticks. Each tick
 * shows the remaining whole seconds and, while the dialog's timerReady flag is set, polls
 * CardCenterApi for the payment result. When time runs out it cancels the dialog's timer and
 * resets countDownStarted. It also sets timerReady and posts PollTimeoutRunnable to the UI thread.
 */
package com.torveria.duapp.modules.pay.ui;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.du_mall_common.api.CardCenterApi;
import com.torveria.duapp.modules.pay.databinding.DialogPaySelectorBinding;

public final class PayPollTimer extends CountDownTimer {
    public final PaySelectorDialog dialog;

    public PayPollTimer(PaySelectorDialog paySelectorDialog) {
        super(15000L, 1000L);
        this.dialog = paySelectorDialog;
    }

    @Override
    public final void onFinish() {
        PaySelectorDialog paySelectorDialog = this.dialog;
        ((CountDownTimer) paySelectorDialog.countDownTimer.getValue()).cancel();
        paySelectorDialog.countDownStarted = false;
        paySelectorDialog.timerReady = true;
        Activity activity = paySelectorDialog.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new PollTimeoutRunnable(paySelectorDialog, null));
        }
    }

    @Override
    public final void onTick(long j) {
        PaySelectorDialog paySelectorDialog = this.dialog;
        DialogPaySelectorBinding dialogPaySelectorBinding = paySelectorDialog.binding;
        if (dialogPaySelectorBinding == null) {
            dialogPaySelectorBinding = null;
        }
        // Integer division truncates, so 14500 ms remaining is shown as 14.
        dialogPaySelectorBinding.pollingBinding.countDownText.setText(String.valueOf(j / 1000));
        if (paySelectorDialog.timerReady) {
            FragmentActivity activity = paySelectorDialog.getActivity();
            if (activity != null) {
                CardCenterApi cardCenterApi = CardCenterApi.INSTANCE;
                String str = paySelectorDialog.getPayLogNumber();
                // A null pay log number is sent as an empty string; the poll is not skipped.
                if (str == null) {
                    str = "";
                }
                // A new PayStatusPollCallback is created for every request, with toast output
                // turned off by withoutToast.
                cardCenterApi.pollPayResult(str, new PayStatusPollCallback(activity, paySelectorDialog).withoutToast());
            }
        }
    }
}
