/*
 * Handles the response of the query for the payment result by order number. onStart and onFinish
 * switch the view model's loading indicator on and off around the request. A paid response stores
 * the log number, result extra, success flag and success time. A business error, or a body that is
 * not a paid success, tracks a failed result, stamps payFailTime and shows the floating cashier
 * again. Each path reports a pay stage with the time elapsed since payStartTime.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.ResultExtra;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import org.jetbrains.annotations.Nullable;

/**
 * 查询支付结果网络请求回调.
 * <p>
 * 处理支付结果查询的网络请求回调，用于获取并处理支付结果。
 * </p>
 */
public final class QueryPayResultNetCallback extends ToastErrorCallback {

    public final CashierQueryPayResultViewCallback callback;

    /**
     * Used only to tag the HTTP error tracking in onBzError.
     */
    public final String orderNum;

    public QueryPayResultNetCallback(final CashierQueryPayResultViewCallback callback, final String orderNum, final AppCompatActivity activity) {
        super(activity);
        this.callback = callback;
        this.orderNum = orderNum;
    }

    @Override
    public final void onBzError(@Nullable final SimpleErrorMsg error) {
        super.onBzError(error);
        CcUtils.trackPaymentResultDefault(callback.getViewModel(), false, null);
        // A null error becomes null here and is then tracked as an empty string, as is a missing
        // pay-method code.
        final String sdeStr = error != null ? error.toString() : null;
        // Model, pay method and code are each null-checked, so a missing selection is reported as
        // "" instead of throwing.
        final CcCurrentPayMethodModel currentPayMethodModel = (CcCurrentPayMethodModel) callback.getViewModel().currentPayMethodLiveData.getValue();
        String methodCode = null;
        if (currentPayMethodModel != null) {
            final PayMethodEnum currentPayMethod = currentPayMethodModel.getCurrentPayMethod();
            if (currentPayMethod != null) {
                methodCode = currentPayMethod.getMethodCode();
            }
        }
        CcUtils.trackCashierHttpErrorDefault("payLogResultByOrderNum", sdeStr != null ? sdeStr : "", methodCode != null ? methodCode : "", orderNum, callback.getViewModel());
        CashierTracker.logError("payLogResultByOrderNum request error,  ".concat(GsonHelper.toJson(error)));
        // Stamped before trackPayStage, so the reported time runs from payStartTime to this
        // moment.
        callback.getViewModel().payFailTime = SystemClock.elapsedRealtime();
        CashierTracker.trackPayStage(callback.getViewModel(), "payLogResultFailed", GsonHelper.toJson(error), CcUtils.elapsedMillis(callback.getViewModel().payStartTime, callback.getViewModel().payFailTime), null, null, null, null, null, 1008);
        CcUtils.showFloatingCashier(callback.activity, callback.getViewModel());
    }


    @Override
    public final void onStart() {
        super.onStart();
        callback.getViewModel().showLoading(true);
    }


    @Override
    public final void onFinish() {
        super.onFinish();
        callback.getViewModel().showLoading(false);
    }


    @Override
    public final void onSuccess(final Object result) {
        final PayResultModel model = (PayResultModel) result;

        // super receives the cast model before any null check, so it sees a null body too.
        super.onSuccess(model);
        CashierTracker.logInfo("payLogResultByOrderNum response = ".concat(GsonHelper.toJson(model)));
        if (model != null && model.isPaySuccess()) {
            final CcViewModel viewModel = callback.getViewModel();
            final String payLogNum = model.getPayLogNum();
            // A null log number is stored as "", which keeps payLogNum non-null.
            viewModel.payLogNum = payLogNum != null ? payLogNum : "";
            callback.getViewModel().paySuccess = true;
            final ResultExtra resultExtra = model.resultExtra;
            // The first argument is true only when a result extra exists and asks for the success
            // page.
            callback.getViewModel().setPayResult(resultExtra != null && resultExtra.isJumpToSuccessPage(), model.resultExtra);
            callback.getViewModel().paySuccessTime = SystemClock.elapsedRealtime();
            final long payStartTime = callback.getViewModel().payStartTime;
            final long paySuccessTime = callback.getViewModel().paySuccessTime;
            // 未记录开始时间时耗时按 0 计
            final long elapsed = payStartTime > 0L ? paySuccessTime - payStartTime : 0L;
            CashierTracker.trackPayStage(callback.getViewModel(), "paySuccess", null, elapsed > 0L ? elapsed : 0L, null, null, null, null, null, 1012);
        } else {
            CcUtils.trackPaymentResultDefault(callback.getViewModel(), false, null);
            callback.getViewModel().payFailTime = SystemClock.elapsedRealtime();
            CashierTracker.trackPayStage(callback.getViewModel(), "payLogResultFailed", null, CcUtils.elapsedMillis(callback.getViewModel().payStartTime, callback.getViewModel().payFailTime), null, null, null, null, null, 1012);
            CcUtils.showFloatingCashier(callback.activity, callback.getViewModel());
        }
    }
}
