/*
 * Network callback for a single pay-result poll made by PollingPayResultExecutor. After each
 * response it decides whether polling stops or continues. Trade status 2 stops with success, and
 * status 10 stops with failure carrying channelResMsg. Any other status, a null model or a
 * business error schedules another poll until the shared retryCount limit is reached.
 */
package com.torveria.duapp.modules.pay.helper;

import android.app.Activity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel;

import app.log2.AppLogger;
import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class PollingResultCallback extends ToastErrorCallback {
    public final PollingPayResultExecutor executor;

    public PollingResultCallback(PollingPayResultExecutor pollingPayResultExecutor, Activity activity) {
        super(activity);
        this.executor = pollingPayResultExecutor;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        PollingPayResultExecutor pollingPayResultExecutor = this.executor;
        // retry once a second, up to 15 attempts
        if (pollingPayResultExecutor.retryCount.incrementAndGet() < 15) {
            // Removing first keeps at most one copy of the task in the queue, even if an earlier
            // post is still pending.
            pollingPayResultExecutor.handler.removeCallbacks(pollingPayResultExecutor.pollTask);
            pollingPayResultExecutor.handler.postDelayed(pollingPayResultExecutor.pollTask, 1000L);
            return;
        }
        // The failure reports no message and no model because a business error carries neither.
        pollingPayResultExecutor.onPollingFailed(null, null);
    }

    @Override
    public void onSuccess(Object obj) {
        PayResultModel payResultModel = (PayResultModel) obj;
        super.onSuccess(payResultModel);
        // A null model yields a null status, which falls through to the retry branch rather than
        // failing at once.
        Integer valueOf = payResultModel != null ? payResultModel.getTradeStatus() : null;
        PollingPayResultExecutor pollingPayResultExecutor = this.executor;
        if (valueOf != null && valueOf.intValue() == 2) {
            AppLogger.log("CashierTrackLog: " + "PollingPayResultExecutor轮询到支付成功，PayResultModel = ".concat(GsonHelper.toJson(payResultModel)));
            // Pending polls are cancelled before onSuccess, so the listener is not followed by a
            // stray retry.
            pollingPayResultExecutor.handler.removeCallbacks(pollingPayResultExecutor.pollTask);
            pollingPayResultExecutor.callback.onSuccess(payResultModel);
        } else if (valueOf != null && valueOf.intValue() == 10) {
            // A non-null status means the model is non-null here, so reading channelResMsg is
            // guarded.
            pollingPayResultExecutor.onPollingFailed(payResultModel.channelResMsg, payResultModel);
        } else if (pollingPayResultExecutor.retryCount.incrementAndGet() < 15) {
            pollingPayResultExecutor.handler.removeCallbacks(pollingPayResultExecutor.pollTask);
            pollingPayResultExecutor.handler.postDelayed(pollingPayResultExecutor.pollTask, 1000L);
        } else {
            // When retries run out the last model is still passed on, but with no message.
            pollingPayResultExecutor.onPollingFailed(null, payResultModel);
        }
    }
}
