/*
 * A LiveData Observer whose behaviour depends on kind. Kind 0 treats the target as a Kotlin
 * function and passes the value straight through. Any other kind treats the target as a
 * CashierSubmitPayViewCallback and handles a submit-pay event: it logs the event, records a
 * payClick pay stage, runs the risk check with a commit helper that wraps the callback and the
 * submit type, and then sends one tracking event for each installment flag on the callback's view
 * model. The target's type must match the kind, because each branch casts it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import android.os.SystemClock;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.ccv2.callback.CashierCommitPayHelper;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierSubmitPayViewCallback;
import com.torveria.duapp.modules.pay.ccv2.helper.CashierRiskHelper;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import events.CashierPayResultEvent;

public final class CashierSubmitObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(obj);
                return;
            default:
                // Logs and tracks the pay click, then submits the payment through the risk helper
                CashierPayResultEvent event = (CashierPayResultEvent) obj;
                CashierTracker.logInfo("CashierSubmitPayViewCallback.observeSubmitPay\uff0c\u76d1\u542cCashierSubmitPayEvent, type = " + event.getSubmitType());
                // The value must be a CashierPayResultEvent. Its submitType goes to both the payClick
                // stage tracking and the commit helper.
                CashierSubmitPayViewCallback callback = (CashierSubmitPayViewCallback) this.target;
                SystemClock.elapsedRealtime();
                CashierTracker.trackPayStage(callback.getViewModel(), "payClick", null, 0L, null, event.getSubmitType(), null, null, null, 948);
                CashierTracker.logInfo("\u70b9\u51fb\u786e\u8ba4\u652f\u4ed8\u6309\u94ae");
                // The commit helper takes the same submit type that was logged and tracked above,
                // so all three agree for a single click.
                CashierRiskHelper.riskCheck(new CashierCommitPayHelper(callback, event.getSubmitType()));
                // Five tracking events follow, one for each pay channel's installment flag on the
                // view model. Each sets Int1 to "1" when that flag is true and "0" when it is
                // false.
                CashierTracker.trackEvent("mall_cashier_alipay_installment",
                        MapsKt.mapOf(TuplesKt.to("Int1", callback.getViewModel().alipayInstallment ? "1" : "0")));
                CashierTracker.trackEvent("mall_cashier_wxpay_installment",
                        MapsKt.mapOf(TuplesKt.to("Int1", callback.getViewModel().wxpayInstallment ? "1" : "0")));
                CashierTracker.trackEvent("mall_cashier_dypay_installment",
                        MapsKt.mapOf(TuplesKt.to("Int1", callback.getViewModel().dypayInstallment ? "1" : "0")));
                CashierTracker.trackEvent("mall_cashier_ysf_installment",
                        MapsKt.mapOf(TuplesKt.to("Int1", callback.getViewModel().ysfInstallment ? "1" : "0")));
                CashierTracker.trackEvent("mall_cashier_qq_installment",
                        MapsKt.mapOf(TuplesKt.to("Int1", callback.getViewModel().qqInstallment ? "1" : "0")));
                return;
        }
    }

    public CashierSubmitObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
