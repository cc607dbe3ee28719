/*
 * Receives the end of pay-result polling for the new cashier through SignHelperListener.
 * onSignCancelled records the pay-success time and tracks a paySuccess stage. onSignResult handles
 * a failed result: it tracks the failure, updates the cashier state, shows a toast when needed,
 * and posts PayPollingFinishedEvent on the activity's page event bus.
 */
package com.torveria.duapp.modules.pay.ccv2;

import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.helper.CashierPollingResultPayFailedMsg;
import com.torveria.duapp.modules.pay.helper.SignHelperListener;
import com.torveria.duapp.modules.pay.util.CashierTrackPayHandleTypeEnum;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import org.jetbrains.annotations.NotNull;

import events.PayPollingFinishedEvent;

/**
 * 新版收银台支付轮询回调
 *
 */
public final class CcPayPollingCallback implements SignHelperListener {
    /**
     * 收银台 ViewModel
     */
    public final CcViewModel viewModel;

    /**
     * 是否生物支付
     */
    public final boolean bioPay;

    /**
     * 上下文依赖
     */
    public final AppCompatActivity activity;

    public CcPayPollingCallback(AppCompatActivity activity, final CcViewModel viewModel, boolean zBioPay) {
        super();
        this.viewModel = viewModel;
        this.bioPay = zBioPay;
        this.activity = activity;
    }


    @Override
    public void onSignCancelled() {
        // The elapsed time is counted only when pollStartTime was set above zero, and it is
        // clamped at zero. For example, a pollStartTime of 4000 and a current time of 6500 give
        // 2500, while an unset start gives 0.
        long paySuccessTime = SystemClock.elapsedRealtime();
        viewModel.paySuccessTime = paySuccessTime;

        long elapsedTime = 0L;
        if (viewModel.pollStartTime > 0L) {
            elapsedTime = paySuccessTime - viewModel.pollStartTime;
        }

        if (elapsedTime <= 0L) {
            elapsedTime = 0;
        }
        CashierTracker.trackPayStage(viewModel, "paySuccess", null, elapsedTime, bioPay ? CashierTrackPayHandleTypeEnum.BIO.getType() : null, null, null, null, null, 996);
    }

    @Override
    public void onSignResult(@NotNull CashierPollingResultPayFailedMsg result) {
        CcViewModel viewModel = this.viewModel;

        CcUtils.trackPaymentResultDefault(viewModel, false, null);

        long pollEndTime = SystemClock.elapsedRealtime();
        viewModel.pollEndTime = pollEndTime;

        String title = GsonHelper.toJsonString(result);
        long elapsedMillis = CcUtils.elapsedMillis(viewModel.pollStartTime, pollEndTime);

        String str = null;
        str = bioPay ? CashierTrackPayHandleTypeEnum.BIO.getType() : null;
        CashierTracker.trackPayStage(this.viewModel, "pollingFailed", title, elapsedMillis, str, null, null, null, null, 992);

        // The flag from shouldSkipResultPop is passed to notifyCashierStateChanged. When it is
        // false, a toast follows: the server message for code -2 with a non-empty msg, otherwise
        // the copy toast. The finished event is posted in every case.
        boolean isCurrentShowResultPop = CcViewModel.shouldSkipResultPop(viewModel, result);
        CcUtils.notifyCashierStateChanged(activity, viewModel, isCurrentShowResultPop, false);
        if (!isCurrentShowResultPop) {
            if (result.code == -2 && result.msg.length() > 0) {
                ToastUtils.showToast(result.msg);
            } else {
                CcUtils.showCopyToast();
            }
        }
        PageEventBus.getInstanceFromOwner(activity).post(new PayPollingFinishedEvent());
    }
}
