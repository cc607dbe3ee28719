/*
 * One listener class with two roles, chosen by what target holds. As a window-insets listener,
 * target must be a Function2 that receives the top and bottom system-window insets. As an
 * activity-result callback, target must be a CashierJWPayPwdCodeViewCallback. A target of the
 * wrong type fails with ClassCastException only when that callback fires.
 */
package com.torveria.duapp.common.extension;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.log2.AppLogger;

import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierJWPayPwdCodeViewCallback;

import kotlin.jvm.functions.Function2;

import events.PaySendEvent;

public final class InsetsAndResultListener implements OnApplyWindowInsetsListener, ActivityResultCallback {

    public final Object target;

    public InsetsAndResultListener(Object obj) {
        super();
        this.target = obj;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ((Function2) this.target).invoke(Integer.valueOf(insets.getSystemWindowInsetTop()), Integer.valueOf(insets.getSystemWindowInsetBottom()));
        // The insets are returned unchanged; the listener only reads them.
        return insets;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Only result code -1 continues; any other code does nothing. On that code, the view model
        // stops requiring a password setup, a PaySendEvent is posted on the activity's page bus,
        // the cashier model, if present, is marked as having a password, and payment continues.
        if (((ActivityResult) obj).getResultCode() == -1) {
            AppLogger.info("CashierTrackLog: \u4f73\u7269\u5206\u671f\u652f\u4ed8\u8fc7\u7a0b\u4e2d\u5f15\u5bfc\u53bb\u8bbe\u7f6e\u4ea4\u6613\u5bc6\u7801\u6210\u529f");
            CashierJWPayPwdCodeViewCallback callback = (CashierJWPayPwdCodeViewCallback) this.target;
            callback.getViewModel().needTradePasswordSetup = false;
            PageEventBus.getInstanceFromOwner(callback.activity).post(new PaySendEvent());
            CashierModel cashierModel = (CashierModel) callback.getViewModel().cashierModelLiveData.getValue();
            if (cashierModel != null) {
                cashierModel.setHasTradePassword();
            }
            CashierJWPayPwdCodeViewCallback.continuePay(callback);
        }
    }
}
