/*
 * Reacts to the order confirmation page's resume event by reconciling cashier state in the view
 * model. Each call clears pendingPayResult; if the cashier is showing, it only clears
 * needRefreshOrder and stops. Otherwise it resets the out-of-order-page flag and posts a
 * CashierTabEvent with the current tab on the activity's page bus. It then fetches card sign
 * status when needFetchSignStatus is set, and ends by clearing needRefreshOrder.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.log2.AppLogger;

import events.CashierTabEvent;
import events.OrderResumeEvent;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierServicePayExtraInfoModel;
import com.torveria.duapp.modules.pay.ccv2.helper.CardSignStatusHelper;
import com.torveria.duapp.modules.router.model.CashierServicePayParamsModel;

/**
 * @Description: 监听确认订单 onResume
 */
public final class OrderResumeObserver implements Observer {

    /**
     * Owner supplying the view model and the activity whose page bus receives the tab event.
     */
    public final CashierOnOrderResumeViewCallback callback;

    public OrderResumeObserver(CashierOnOrderResumeViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object o) {
        OrderResumeEvent event = (OrderResumeEvent) o;
        boolean cashierShowing = callback.getViewModel().isCashierShowing();
        boolean outOrderPage = callback.getViewModel().isOutOrderPage;
        boolean refreshOrder = callback.getViewModel().needRefreshOrder;
        AppLogger.info("CashierTrackLog: " + "确认订单 onResume, "
                + "isCashierShowing = " + cashierShowing + ", "
                + "needRefreshOrder = " + outOrderPage + ", "
                + "viewModel.isOutOrderPage = " + refreshOrder
        );
        callback.getViewModel().pendingPayResult = null;
        // While the cashier is visible nothing else runs: no tab event, no sign status fetch, and
        // any pending refresh request is dropped.
        if (callback.getViewModel().isCashierShowing()) {
            callback.getViewModel().needRefreshOrder = false;
            return;
        }
        if (callback.getViewModel().isOutOrderPage) {
            // The extra info model has no sixth (Boolean) field, so its defaults go out.
            CashierServicePayParamsModel paramsModel = new CashierServicePayParamsModel();
            CashierServicePayExtraInfoModel extraInfo = new CashierServicePayExtraInfoModel();
            String jsonStr = GsonHelper.toJson(extraInfo);
            paramsModel.setExtraInfo(jsonStr);
            // One-shot flag: it is cleared so the next resume does not take this branch again.
            callback.getViewModel().isOutOrderPage = false;
        }
        AppCompatActivity activity = callback.activity;
        // Listeners on the activity's bus get the view model's current cashierTab on every resume
        // while the cashier is hidden.
        PageEventBus.getInstanceFromOwner(activity)
                .post(new CashierTabEvent(callback.getViewModel().cashierTab));
        if (callback.getViewModel().needFetchSignStatus) {
            CardSignStatusHelper.fetchSignStatus(activity, callback.getViewModel());
        }

        if (callback.getViewModel().needRefreshOrder) {
            // 始终抛出 NullPointerException
            event.getClass();
            throw null;
        }

        // Reached only when needRefreshOrder was false at the check above, so this write keeps it
        // false.
        callback.getViewModel().needRefreshOrder = false;
    }
}
