/*
 * Runnable that dispatches on type over three unrelated targets. Type 0 runs one apply-status poll
 * on an ApplyResultPollingViewNew. Type 1 sends one pay-result request for a
 * PollingPayResultExecutor with a callback that shows no toast. Any other type removes a
 * SnapShotHelper's snapshot view unless its activity is destroyed. target is cast according to
 * type, so a mismatched pair makes run throw ClassCastException.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

import app.log2.AppLogger;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.api.CardCenterApi;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel;
import com.torveria.duapp.modules.pay.helper.PollingPayResultExecutor;
import com.torveria.duapp.modules.pay.helper.PollingResultCallback;
import com.torveria.duapp.modules.rn.utils.SnapShotHelper;

public final class PollingRunnable implements Runnable {
    public PollingRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    
    public final int type;
    public final Object target;
    
    @Override
    public final void run() {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 0: {
                ((ApplyResultPollingViewNew) target).pollApplyStatus();
                return;
            }
            // Type 1 sends one pay-result request per run. executor.retryCount is only logged here,
            // never changed.
            case 1: {
                PollingPayResultExecutor executor = (PollingPayResultExecutor) target;
                AppLogger.info("CashierTrackLog: PollingPayResultExecutor轮询中，count = " + executor.retryCount.get());
                CardCenterApi payFacade = CardCenterApi.INSTANCE;
                ToastErrorCallback<PayResultModel> callback = new PollingResultCallback(executor, executor.activity).withoutToast();
                payFacade.pollPayResult(executor.tradeNo, callback);
                return;
            }
            default: {
                SnapShotHelper helper = (SnapShotHelper) target;
                // A destroyed activity is skipped so its views are not touched after teardown.
                if (!helper.activity.isDestroyed()) {
                    helper.removeSnapshotView();
                }
                return;
            }
        }
    }
}
