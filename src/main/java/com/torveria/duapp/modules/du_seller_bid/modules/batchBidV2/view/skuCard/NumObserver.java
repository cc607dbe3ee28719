/*
 * A LiveData observer whose action depends on kind. Kind 0 forwards each value to a Kotlin
 * function. Any other kind ignores the value, switches the cashier view model to a regular Alipay
 * payment and sends it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierAutoAliPayViewCallback;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBaseViewCallback;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;

import kotlin.jvm.functions.Function1;

import app.log2.AppLogger;

public final class NumObserver implements Observer {
    public final int kind;
    /**
     * Its type must match kind: a Function1 for 0, and a CashierAutoAliPayViewCallback for
     * anything else. Otherwise the cast throws ClassCastException.
     */
    public final Object target;

    public NumObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function1) target).invoke(obj);
                return;
            default:
                // Password-free Alipay failed: fall back to a regular Alipay payment
                CashierBaseViewCallback callback = (CashierAutoAliPayViewCallback) target;
                AppLogger.log("CashierTrackLog: \u652f\u4ed8\u5b9d\u514d\u5bc6\u652f\u4ed8\u5931\u8d25\uff0c\u81ea\u52a8\u62c9\u8d77\u666e\u901a\u652f\u4ed8\u5b9d\u652f\u4ed8");
                // The failure flag and the selected pay method are both set before paySend, so the
                // send starts with Alipay already chosen.
                callback.getViewModel().autoAliPayFailed = true;
                callback.getViewModel().setCurrentSelectedPayMethod(new CcCurrentPayMethodModel(PayMethodEnum.PAY_METHOD_ENUM_ALIPAY, false));
                CcViewModel.paySend(callback.getViewModel(), null, null, null, null, null, false, null, null);
                return;
        }
    }
}
