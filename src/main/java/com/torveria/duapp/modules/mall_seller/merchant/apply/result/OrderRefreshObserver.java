/*
 * LiveData observer whose behaviour depends on mode. Mode 0 forwards each value to the target,
 * treated as a Function1. Any other mode treats the value as a CashierClosedEvent and the target
 * as a cashier order view callback. In that case it copies the view model's order-created state
 * into the event's pay params and serialises them. It reports the JSON with a type code and the
 * view model's track extra as a mall event, then logs the same map.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result;

import androidx.lifecycle.Observer;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBaseViewCallback;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierOrderCallbackViewCallback;
import com.torveria.duapp.modules.router.model.CashierServicePayParamsModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import events.CashierClosedEvent;
import app.log2.AppLogger;

public final class OrderRefreshObserver implements Observer {
    /**
     * 0 selects plain forwarding; any other value selects the cashier-closed path.
     */
    public final int mode;
    /**
     * Its expected type depends on mode: a Function1 for mode 0, a
     * CashierOrderCallbackViewCallback otherwise. A mismatch fails at the cast.
     */
    public final Object target;

    public OrderRefreshObserver(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        switch (this.mode) {
            case 0:
                ((Function1) obj2).invoke(obj);
                return;
            default:
                CashierClosedEvent cashierClosedEvent = (CashierClosedEvent) obj;
                CashierServicePayParamsModel cashierServicePayParamsModel = cashierClosedEvent.params;
                CashierBaseViewCallback cashierOrderCallbackViewCallback = (CashierOrderCallbackViewCallback) obj2;
                // The params are changed in place before serialising, so the reported JSON carries
                // the current order-created value.
                cashierServicePayParamsModel.setOrderCreated(cashierOrderCallbackViewCallback.getViewModel().getOrderCreated());
                String paramsJson = GsonHelper.toJson(cashierServicePayParamsModel);
                CcViewModel viewModel = cashierOrderCallbackViewCallback.getViewModel();
                Pair pair = TuplesKt.to("String1", paramsJson);
                String str;
                // The flags are checked in this order and the first one set wins: with both
                // isTypeSeven and isTypeEight set, the code is 7. When isTypeFiveOrTwo is set,
                // isTypeFive picks 5 or 2. Otherwise a pay source of 4 gives 9 and anything else
                // gives 6.
                if (viewModel.isTypeSeven) {
                    str = "7";
                } else if (viewModel.isTypeEight) {
                    str = "8";
                } else if (viewModel.isTypeFiveOrTwo) {
                    str = viewModel.isTypeFive ? "5" : "2";
                } else if (viewModel.getPaySource() == 4) {
                    str = "9";
                } else {
                    str = "6";
                }
                Pair pair2 = TuplesKt.to("String2", str);
                String str2 = viewModel.trackExtra;
                // A null track extra is reported as an empty string.
                Map mapOf = MapsKt.mapOf(pair, pair2, TuplesKt.to("String3", str2 != null ? str2 : ""));
                BM.mall().reportEvent("mall_cashier_refresh_order", mapOf);
                // After reporting, the same map is logged as JSON.
                AppLogger.info("CashierTrackLog: " + "section = mall_cashier_refresh_order, extras = ".concat(GsonHelper.toJson(mapOf)));
                return;
        }
    }
}
