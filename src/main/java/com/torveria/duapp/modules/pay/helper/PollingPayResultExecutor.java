/*
 * Polls the pay result of one trade number and reports the outcome to a PollingResultListener. A
 * handler reposts the shared pollTask, and PollingResultCallback decides after each response
 * whether to stop with success, stop with failure or post the task again, counting attempts in
 * retryCount. Only an AppCompatActivity gets a lifecycle observer that drops the pending task on
 * destroy.
 */
package com.torveria.duapp.modules.pay.helper;

import android.app.Activity;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel;
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.PollingRunnable;

import java.util.concurrent.atomic.AtomicInteger;

import app.log2.AppLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PollingPayResultExecutor {
    @NotNull
    public final Activity activity;
    @NotNull
    public final PollingPayResultExecutor.PollingResultListener callback;

    @NotNull
    public final Handler handler;

    @NotNull
    public final PollingRunnable pollTask;

    @NotNull
    public final AtomicInteger retryCount;

    @NotNull
    public final String tradeNo;

    public PollingPayResultExecutor(@NotNull Activity activity, @NotNull String str, @NotNull PollingPayResultExecutor.PollingResultListener pollingResultListener) {
        this.activity = activity;
        this.tradeNo = str;
        this.callback = pollingResultListener;
        // The no-argument Handler binds to the looper of the constructing thread, so the executor
        // must be built on a thread that has one, such as the main thread. Every repost runs
        // there.
        this.handler = new Handler();
        // This counter is shared by business errors and undecided responses, so both count toward
        // the same retry limit.
        this.retryCount = new AtomicInteger();
        this.pollTask = new PollingRunnable(this, 1);
        Lifecycle lifecycle = null;
        // A plain Activity has no lifecycle to observe, so in that case nothing removes pending
        // polls on destroy.
        AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        if (appCompatActivity != null) {
            lifecycle = appCompatActivity.getLifecycle();
        }
        if (lifecycle != null) {
            lifecycle.addObserver(new PollingLifecycleObserver(this));
        }
    }

    /**
     * This is the common failure exit. It cancels any queued poll before notifying the listener,
     * so no retry fires after onFailed. Both arguments can be null, for example when retries run
     * out after business errors.
     */
    public final void onPollingFailed(String str, PayResultModel payResultModel) {
        AppLogger.log("CashierTrackLog: PollingPayResultExecutor轮询失败");
        this.handler.removeCallbacks(this.pollTask);
        this.callback.onFailed(str, payResultModel);
    }

    public interface PollingResultListener {
        void onFailed(@Nullable String str, @Nullable PayResultModel payResultModel);

        void onSuccess(@NotNull PayResultModel payResultModel);
    }
}
