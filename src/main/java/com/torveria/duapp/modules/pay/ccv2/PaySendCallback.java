/*
 * Handles the lifecycle of the appSend payment request for the cashier view model. onStart shows
 * loading and stamps a start time. onSuccess and onBzError each decide the loading state and
 * record timings and tracking. Each then ends by setting exactly one ApiResult on
 * paySendBusLiveData, which is how other parts of the cashier learn the outcome. A null response
 * body is published as an error result rather than a success.
 */
package com.torveria.duapp.modules.pay.ccv2;

import android.os.SystemClock;

import api.model.SimpleErrorMsg;

import app.log2.AppLogger;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.livebus.BusLiveData;
import com.torveria.duapp.modules.du_mall_common.api.ApiResult;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import org.jetbrains.annotations.Nullable;

public final class PaySendCallback extends ToastErrorCallback<PaySendModel> {

    public final CcViewModel viewModel;
    /**
     * Copied onto the returned model before it is published, so observers see which method the
     * send was for.
     */
    public final String methodCode;
    /**
     * May be null; the trackers then receive an empty method code.
     */
    public final PayMethodEnum payMethod;
    /**
     * Forwarded to the API success and error tracking.
     */
    public final String subPage;

    public PaySendCallback(CcViewModel ccViewModel, String methodCode, PayMethodEnum payMethodEnum, String subPage) {
        // The view model is also handed to the base callback.
        super(ccViewModel);
        this.viewModel = ccViewModel;
        this.methodCode = methodCode;
        this.payMethod = payMethodEnum;
        this.subPage = subPage;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        Integer valueOf = simpleErrorMsg != null ? Integer.valueOf(simpleErrorMsg.code) : null;
        String msg = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
        // error code 60015 means the order is already closed
        boolean isOrderClosed = simpleErrorMsg != null && 60015 == simpleErrorMsg.code;
        CashierTracker.log(new StringBuilder("CcViewModel, paySend, onBzError, code = ").append(valueOf)
                .append(", msg = ").append(msg).append(", isOrderClosed = ").append(isOrderClosed).toString());
        CcViewModel ccViewModel = this.viewModel;
        // Loading is hidden on any business error, before the error is tracked and published.
        ccViewModel.loadingShowLiveData.setValue(Boolean.FALSE);
        // Set from the error on every call, so a later success must clear it, and onSuccess does.
        ccViewModel.isOrderClosed = simpleErrorMsg != null && 60015 == simpleErrorMsg.code;
        CashierTracker.logError("appSend request error, " + GsonHelper.toJsonString(simpleErrorMsg));
        // A null error is tracked as an empty string.
        String errorText = simpleErrorMsg == null ? null : simpleErrorMsg.toString();
        if (errorText == null) {
            errorText = "";
        }
        PayMethodEnum payMethodEnum = this.payMethod;
        String payMethodCode = payMethodEnum == null ? null : payMethodEnum.getMethodCode();
        CcUtils.trackApiError("payment/pay/appSend", errorText, payMethodCode == null ? "" : payMethodCode, this.subPage, this.viewModel);
        ccViewModel.appSendFailTime = SystemClock.elapsedRealtime();
        String errorJson = GsonHelper.toJsonString(simpleErrorMsg);
        // Measured from payStartTime rather than from the appSendStartTime stamped in onStart.
        long duration = CcUtils.getDuration(ccViewModel.payStartTime, ccViewModel.appSendFailTime);
        CashierTracker.trackPayStage(this.viewModel, "appSendFailed", errorJson, duration, null, null, null, null, null, 1008);
        BusLiveData liveData = ccViewModel.paySendBusLiveData;
        // A null error still publishes an error result, with code -1 and no message.
        ApiResult.ErrorResult errorResult = new ApiResult.ErrorResult(simpleErrorMsg != null ? simpleErrorMsg.code : -1,
                simpleErrorMsg != null ? simpleErrorMsg.msg : null, null, null, false, true, null);
        liveData.setValue(errorResult);
        CashierTracker.trackTradeOrderPayClick(ccViewModel, simpleErrorMsg != null ? Integer.valueOf(simpleErrorMsg.code) : null, simpleErrorMsg != null ? simpleErrorMsg.msg : null);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.info("CashierTrackLog: CcViewModel, paySend, onStart, 开始请求appSend接口");
        CcViewModel ccViewModel = this.viewModel;
        ccViewModel.loadingShowLiveData.setValue(Boolean.TRUE);
        // Stamped when the request starts. The success and error paths measure their stage
        // durations from payStartTime instead.
        ccViewModel.appSendStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onSuccess(PaySendModel paySendModel) {
        super.onSuccess(paySendModel);
        // Stamped before any logging or tracking, so it sits as close to the response's arrival as
        // this callback gets.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        CcViewModel ccViewModel = this.viewModel;
        ccViewModel.appSendResponseTime = elapsedRealtime;
        CashierTracker.log("CcViewModel, paySend, onSuccess, data = " + (paySendModel != null) + ", payLogNum = " + (paySendModel != null ? paySendModel.getPayLogNum() : null));
        // WeChat score pay and Alipay pay-after-use keep the loading shown, unless Alipay returned pay params
        boolean hideLoading;
        if (ccViewModel.isWxScorePay() || ccViewModel.isAlipayPayAfterUse()) {
            if (ccViewModel.isAlipayPayAfterUse()) {
                String payParams = paySendModel == null ? null : paySendModel.getPayParams();
                hideLoading = payParams != null && payParams.length() != 0;
            } else {
                hideLoading = false;
            }
        } else {
            hideLoading = true;
        }
        // For example, Alipay pay-after-use with payParams "" or null keeps loading true, while a
        // non-empty string hides it. WeChat score pay always keeps it.
        ccViewModel.loadingShowLiveData.setValue(!hideLoading);
        if (paySendModel != null) {
            // Must happen before the model is published below.
            paySendModel.setMethodCode(this.methodCode);
        }
        CashierTracker.log("appSend response = " + GsonHelper.toJsonString(paySendModel));
        CcUtils ccUtils = CcUtils.INSTANCE;
        GsonHelper.toJson(paySendModel);
        PayMethodEnum payMethodEnum = this.payMethod;
        String payMethodCode = payMethodEnum == null ? null : payMethodEnum.getMethodCode();
        CcUtils.trackApiSuccess(
                "payment/pay/appSend",
                payMethodCode == null ? "" : payMethodCode,
                this.subPage, ccViewModel, false
        );
        // Success time and duration are recorded even when the body turns out to be null below.
        long successTime = ccViewModel.appSendSuccessTime = SystemClock.elapsedRealtime();
        CashierTracker.trackPayStage(ccViewModel, "appSendSuccess", null, CcUtils.getDuration(ccViewModel.payStartTime, successTime), null, null, null, null, null, 1012);
        // Clears a closed flag left by an earlier business error.
        ccViewModel.isOrderClosed = false;
        BusLiveData liveData = ccViewModel.paySendBusLiveData;
        // A null body counts as failure. appSendFailTime is overwritten, an appSendError stage is
        // tracked, and an error result with code -1 is published instead of a success.
        if (paySendModel == null) {
            CashierTracker.log("CcViewModel, paySend, onSuccess, data为空，设置错误状态");
            CcUtils.trackException("CcViewModel", "paySend", "appSend接口返回空数据", this.viewModel);
            long failTime = ccViewModel.appSendFailTime = SystemClock.elapsedRealtime();
            CashierTracker.trackPayStage(ccViewModel, "appSendError", "appSend接口返回空数据", CcUtils.getDuration(ccViewModel.payStartTime, failTime), null, null, null, null, null, 1008);
            liveData.setValue(new ApiResult.ErrorResult(-1, null, null, null, true, true, null));
            return;
        }
        CashierTracker.log("CcViewModel, paySend, onSuccess, 数据成功");
        // Only a non-null model reaches the success result.
        liveData.setValue(new ApiResult.Success<>(paySendModel, false, false, false, 0L, null));
    }
}
