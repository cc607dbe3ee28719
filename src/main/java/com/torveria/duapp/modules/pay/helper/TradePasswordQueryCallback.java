/*
 * Handles the response of the existTradePassword request and reports it to a
 * TradePasswordListener. A loading dialog tagged QueryTradePasswordHelper is shown on start and
 * removed by that same tag on finish. A business error shows its message, records a cashier HTTP
 * error and calls onError. A success with a null model is also recorded as an error and calls
 * onError. A non-null model is recorded as a success, and its password-exists flag goes to
 * onQueried.
 */
package com.torveria.duapp.modules.pay.helper;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.extension.LoadingDialogExtKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.ExistTradePasswordModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class TradePasswordQueryCallback extends ToastErrorCallback<ExistTradePasswordModel> {
    public final FragmentActivity activity;
    public final TradePasswordListener listener;

    public TradePasswordQueryCallback(FragmentActivity fragmentActivity, final TradePasswordListener tradePasswordListener) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
        this.listener = tradePasswordListener;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg<ExistTradePasswordModel> simpleErrorMsg) {
        String str;
        super.onBzError(simpleErrorMsg);
        if (simpleErrorMsg != null) {
            str = simpleErrorMsg.msg;
        } else {
            str = null;
        }
        // A missing error object or message falls back to an empty string, so showToast never
        // receives null.
        if (str == null) {
            str = "";
        }
        ToastUtils.showToast(str);
        // The whole error object is serialized for tracking, and a null error is serialized as
        // well.
        CcUtils.trackCashierHttpErrorDefault("existTradePassword", GsonHelper.toJson(simpleErrorMsg), null, null, null);
        this.listener.onError();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The tag must match the one passed in onStart, or this call would not find the dialog to
        // dismiss.
        LoadingDialogExtKt.dismissDialogByTag(this.activity, "QueryTradePasswordHelper");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The final 43 is the default-parameter bitmask. Only the first flag and the tag are given
        // explicitly.
        LoadingDialogExtKt.showLoadingDialog$default(this.activity, false, null, 0.0f, 0L, "QueryTradePasswordHelper", 43);
    }

    @Override
    public void onSuccess(ExistTradePasswordModel existTradePasswordModel) {
        super.onSuccess(existTradePasswordModel);
        // Null data counts as a failure, so on this path the listener still gets exactly one of
        // onError or onQueried.
        if (existTradePasswordModel == null) {
            CcUtils.trackCashierHttpErrorDefault("existTradePassword", "data is null", null, null, null);
            this.listener.onError();
            return;
        }
        CcUtils.trackCashierHttpSuccessDefault("existTradePassword", GsonHelper.toJson(existTradePasswordModel), null, null, null);
        this.listener.onQueried(existTradePasswordModel.isTradePasswordExist());
    }
}
