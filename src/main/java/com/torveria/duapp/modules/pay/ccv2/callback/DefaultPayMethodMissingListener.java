/*
 * Runs when the default pay method from the response cannot be found. It posts a CashierPayEvent
 * on the activity's page event bus, writes a warning log, and records a cashier activity error
 * tagged with the owner's simple name and setDefaultPayMethod, passing the view model along.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import app.log2.AppLogger;

import events.CashierPayEvent;

import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.helper.CcSelectDefaultPayMethodHelper;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;

/**
 * @Description: 找不到接口下发的默认支付方式
 */
public final class DefaultPayMethodMissingListener implements CcSelectDefaultPayMethodHelper.NoAvailablePayMethodCallback {

    public final CashierListViewCallback callback;

    public DefaultPayMethodMissingListener(CashierListViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNoAvailablePayMethod() {
        // The bus is looked up from the fragment's host activity, so listeners on that activity's
        // bus receive the event.
        PageEventBus.getInstanceFromOwner(callback.fragment.getActivity()).post(new CashierPayEvent());
        AppLogger.warn("CashierTrackLog: CashierListViewCallback 找不到接口下发的默认支付方式");
        CcUtils utils = CcUtils.INSTANCE;
        CcViewModel viewModel = callback.getViewModel();
        CcUtils.trackCashierActivityErrorDefault(callback.getSimpleName(), "setDefaultPayMethod", "找不到接口下发的默认支付方式", viewModel);
    }
}
