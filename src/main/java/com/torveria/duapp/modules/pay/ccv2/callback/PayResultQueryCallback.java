/*
 * Handles the payLogResult query that reports the outcome of a payment, with the view model's
 * loading flag on during the request. A business error, a null response, or any trade status other
 * than 2 counts as failure: it stamps payLogErrorTime, records a payLogResultFailed pay stage and
 * shows the floating cashier again. Trade status 2 stores the pay result in the view model, stamps
 * paySuccessTime and records a paySuccess stage with the time since payStartTime.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.ResultExtra;
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import org.jetbrains.annotations.Nullable;

/**
 * @Description: 根据 payLogNum 查询支付结果
 */
public final class PayResultQueryCallback extends ToastErrorCallback {

    /**
     * Owner whose view model carries the timing fields and pay state updated here.
     */
    public final CashierQueryPayResultViewCallback callback;
    /**
     * Identifier of this query, passed along with HTTP error tracking.
     */
    public final String requestKey;

    public PayResultQueryCallback(
            CashierQueryPayResultViewCallback callback,
            String requestKey,
            AppCompatActivity activity
    ) {
        super(activity);
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public void onStart() {
        super.onStart();
        callback.getViewModel().setLoadingShow(true);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.getViewModel().setLoadingShow(false);
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);

        // The payment result is reported as failed before the error details are gathered.
        CcUtils.trackPaymentResultDefault(callback.getViewModel(), false, null);
        String errorText;

        if (errorMsg != null) {
            errorText = errorMsg.toString();
        } else {
            errorText = null;
        }

        // The method code stays empty when no pay method model or current method is set, so the
        // tracker gets non-null strings.
        String methodCode = null;
        CcCurrentPayMethodModel payMethodModel =
                (CcCurrentPayMethodModel) callback.getViewModel().payMethodModelLiveData.getValue();
        if (payMethodModel != null) {
            PayMethodEnum currentPayMethod = payMethodModel.getCurrentPayMethod();
            if (currentPayMethod != null) {
                methodCode = currentPayMethod.getMethodCode();
            }
        }

        CcUtils.trackCashierHttpErrorDefault("payment/pay/payLogResult", errorText == null ? "" : errorText, methodCode == null ? "" : methodCode, requestKey, callback.getViewModel());
        // 日志打点
        CashierTracker.logError("payLogResult request error,  ".concat(GsonHelper.toJson(errorMsg)));
        // payLogErrorTime is written before trackPayStage, so the elapsed time runs from
        // payStartTime to this failure.
        callback.getViewModel().payLogErrorTime = SystemClock.elapsedRealtime();
        // The business error path passes 1008 as the last argument, while the null and non-success
        // response paths pass 1012.
        CashierTracker.trackPayStage(
                callback.getViewModel(),
                "payLogResultFailed",
                GsonHelper.toJson(errorMsg),
                CcUtils.elapsedMillis(
                        callback.getViewModel().payStartTime,
                        callback.getViewModel().payLogErrorTime
                ),
                null,
                null,
                null,
                null,
                null,
                1008
        );
        CcUtils.showFloatingCashier(callback.activity, callback.getViewModel());
    }

    @Override
    public void onSuccess(Object o) {
        PayResultModel data = (PayResultModel) o;
        // The base class sees the response before the null check, so its handling runs even for a
        // null body.
        super.onSuccess(data);
        CashierTracker.logInfo("payLogResult response = ".concat(GsonHelper.toJson(data)));
        // A null body is a failure without a payment result report; it records an activity error
        // against fetchPayResultByPayLogNum instead.
        if (data == null) {
            // 埋点
            callback.getViewModel().payLogErrorTime = SystemClock.elapsedRealtime();
            CashierTracker.trackPayStage(
                    callback.getViewModel(),
                    "payLogResultFailed",
                    null,
                    CcUtils.elapsedMillis(
                            callback.getViewModel().payStartTime,
                            callback.getViewModel().payLogErrorTime
                    ),
                    null,
                    null,
                    null,
                    null,
                    null,
                    1012
            );
            CcUtils.trackCashierActivityErrorDefault("CcViewModel", "fetchPayResultByPayLogNum", "payLogResult接口返回空数据", callback.getViewModel());
            CcUtils.showFloatingCashier(callback.activity, callback.getViewModel());
            return;
        }

        // Only trade status 2 counts as paid; every other value falls to the failure branch.
        if (data.getTradeStatus() == 2) {
            ResultExtra resultExtra = data.resultExtra;
            // The success page jump flag is true only when resultExtra exists and asks for the
            // jump; the extra is passed on even when null.
            callback.getViewModel()
                    .setPayResult(
                            resultExtra != null && resultExtra.isJumpToSuccessPage(),
                            data.resultExtra
                    );
            callback.getViewModel().paySuccessTime = SystemClock.elapsedRealtime();
            // 支付完成
            long elapsedMillis = 0;
            // Elapsed time is computed only for a positive start stamp and then clamped at zero.
            // For example, payStartTime 1000 and paySuccessTime 3500 give 2500, while an unset
            // start of 0 gives 0.
            if (callback.getViewModel().payStartTime > 0) {
                elapsedMillis = callback.getViewModel().paySuccessTime
                        - callback.getViewModel().payStartTime;
            }

            if (elapsedMillis <= 0) {
                elapsedMillis = 0;
            }

            CashierTracker.trackPayStage(
                    callback.getViewModel(),
                    "paySuccess",
                    null,
                    elapsedMillis,
                    null,
                    null,
                    null,
                    null,
                    null,
                    1012
            );
        } else {
            // Same failure steps as a business error, without the HTTP error record, ending with
            // the floating cashier shown again.
            CcUtils.trackPaymentResultDefault(callback.getViewModel(), false, null);
            callback.getViewModel().payLogErrorTime = SystemClock.elapsedRealtime();
            CashierTracker.trackPayStage(
                    callback.getViewModel(),
                    "payLogResultFailed",
                    null,
                    CcUtils.elapsedMillis(
                            callback.getViewModel().payStartTime,
                            callback.getViewModel().payLogErrorTime
                    ),
                    null,
                    null,
                    null,
                    null,
                    null,
                    1012
            );
            CcUtils.showFloatingCashier(callback.activity, callback.getViewModel());
        }
    }
}
