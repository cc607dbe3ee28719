/*
 * Handles each response of the dialog's pay-status polling and ignores any response that arrives
 * once isPolling is false. onStart clears pollFinished. A business error stops the lazily built
 * poll timer, ends polling and posts the trade result with no model. A success marks the round
 * finished: trade status 2 reports payment success and stops polling, status 10 stops polling and
 * posts the result with the model, and any other status leaves the timer running.
 */
package com.torveria.duapp.modules.pay.ui;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel;

import api.model.SimpleErrorMsg;

import kotlin.Lazy;

import org.jetbrains.annotations.Nullable;

public final class PayStatusPollCallback extends ToastErrorCallback {
    public final PaySelectorDialog dialog;

    public PayStatusPollCallback(FragmentActivity fragmentActivity, PaySelectorDialog this$0) {
        super(fragmentActivity);
        this.dialog = this$0;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // Once polling has ended, an error gets only the base handling.
        if (!this.dialog.isPolling) {
            return;
        }
        this.dialog.dismissLoading();
        this.dialog.pollFinished = true;
        ((CountDownTimer) this.dialog.pollTimer.getValue()).cancel();
        this.dialog.isPolling = false;
        this.dialog.pollFinished = true;
        FragmentActivity activity = this.dialog.getActivity();
        if (activity == null) {
            return;
        }
        // Posted to the UI thread with a null model, since an error carries none.
        activity.runOnUiThread(new TradeResultRunnable(this.dialog, null));
    }

    @Override
    public void onStart() {
        super.onStart();
        this.dialog.pollFinished = false;
    }

    @Override
    public void onSuccess(Object obj) {
        PayResultModel payResultModel = (PayResultModel) obj;
        super.onSuccess(payResultModel);
        // A null model leaves pollFinished false, as onStart set it.
        if (payResultModel == null) {
            return;
        }
        PaySelectorDialog paySelectorDialog = this.dialog;
        if (!paySelectorDialog.isPolling) {
            return;
        }
        // Set for every status, so a round with some other status counts as finished while polling
        // continues.
        paySelectorDialog.pollFinished = true;
        int tradeStatus = payResultModel.getTradeStatus();
        Lazy pollTimer = paySelectorDialog.pollTimer;
        if (tradeStatus == 2) {
            // Paid: stop polling
            paySelectorDialog.handlePayResult(true);
            ((CountDownTimer) pollTimer.getValue()).cancel();
            paySelectorDialog.isPolling = false;
            paySelectorDialog.pollFinished = true;
        } else if (tradeStatus == 10) {
            ((CountDownTimer) pollTimer.getValue()).cancel();
            paySelectorDialog.isPolling = false;
            paySelectorDialog.pollFinished = true;
            FragmentActivity activity = paySelectorDialog.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new TradeResultRunnable(paySelectorDialog, payResultModel));
            }
        }
    }
}
