/*
 * Handles the response of the bank-card-token confirmPay request for the new cashier. On success
 * it logs and tracks the call with the current pay-method code and the time since
 * viewModel.confirmStartTime, then starts polling the pay result for payLogNum. On a business
 * error it shows the message as a toast and tracks it. It then refetches the cashier data or opens
 * the floating cashier, depending on viewModel.retryEnabled and the error. onStart and onFinish
 * switch the shared loading LiveData on and off around the request.
 */
package com.torveria.duapp.modules.pay.ccv2;

import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

/**
 * 银行卡 Token 确认支付接口回调
 * <p>
 * 1. 支付失败，可重试时重新拉取收银台接口，否则拉起浮层收银台
 * 2. 支付成功，直接开启支付结果轮询结果
 */
public final class BankCardTokenConfirmPayCallback extends ToastErrorCallback {

    /**
     * 收银台 ViewModel
     */
    public final CcViewModel viewModel;

    /**
     * 支付账单号
     */
    public final String payLogNum;

    /**
     * 是否生物支付
     */
    public final boolean bioPay;

    /**
     * 支付处理方式
     */
    public final String payHandleType;

    /**
     * 上下文依赖
     */
    public final FragmentActivity activity;

    /**
     * The view model is passed to ToastErrorCallback as its owner. payLogNum and payHandleType are
     * reused unchanged for tracking and for the polling call, so they must match the confirm
     * request that this callback answers.
     */
    public BankCardTokenConfirmPayCallback(CcViewModel viewModel, String payLogNum, boolean bioPay, String payHandleType, FragmentActivity activity) {
        super(viewModel);
        this.viewModel = viewModel;
        this.payLogNum = payLogNum;
        this.bioPay = bioPay;
        this.payHandleType = payHandleType;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        ConfirmPayModel response = (ConfirmPayModel) data;
        super.onSuccess((ConfirmPayModel) response);

        CashierTracker.logInfo("confirmPay response = " + GsonHelper.toJson(response));

        GsonHelper.toJsonString(response);
        CcViewModel viewModel = this.viewModel;
        PayMethodEnum currentPayMethod = null;
        // The current pay method may be absent. In that case the method code falls back to an
        // empty string in the tracking call rather than null.
        CcCurrentPayMethodModel currentPayMethodModel = (CcCurrentPayMethodModel) viewModel.currentPayMethodLiveData.getValue();
        if (currentPayMethodModel != null) {
            currentPayMethod = currentPayMethodModel.getCurrentPayMethod();
        }

        String str;
        if (currentPayMethod != null){
            str = currentPayMethod.getMethodCode();
        }else {
            str = null;
        }
        CcUtils.trackCashierHttpSuccess("payment/pay/confirmPay-bankCardToken", "", str == null ? "" : str, this.payLogNum, viewModel, this.bioPay);

        long confirmEndTime = SystemClock.elapsedRealtime();
        // The reported duration spans viewModel.confirmStartTime to now, both elapsedRealtime
        // readings. Unlike the failure path, success does not store its end time in
        // viewModel.confirmEndTime.
        CashierTracker.trackPayStage(viewModel, "confirmPaySuccess", null, CcUtils.elapsedMillis(viewModel.confirmStartTime, confirmEndTime), this.payHandleType, null, null, null, null, 996);
        // 开始轮询支付结果
        this.viewModel.startPollingPayResult(this.activity, 0, false, this.payLogNum, false, this.payHandleType);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading is set through postValue on start and on finish, so the finish value is applied last.
        this.viewModel.loadingShowLiveData.postValue(Boolean.TRUE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.viewModel.loadingShowLiveData.postValue(Boolean.FALSE);
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg err) {
        super.onBzError(err);

        // 提示错误信息
        ToastUtils.showToast(err != null ? err.msg : null);

        CashierTracker.logError("confirmPay request error, " + GsonHelper.toJson(err));

        // err is nullable throughout, so its code and message are taken with null checks before
        // they are tracked.
        Integer obj = err != null ? err.code : null;
        String str = null;
        if (err != null) {
            str = err.msg;
        }
        CcViewModel viewModel = this.viewModel;
        CashierTracker.trackTradeOrderPayClick(viewModel, obj, str);

        String title = GsonHelper.toJsonString(err);
        PayMethodEnum currentPayMethod = null;
        CcCurrentPayMethodModel currentPayMethodModel = (CcCurrentPayMethodModel) viewModel.currentPayMethodLiveData.getValue();
        if (currentPayMethodModel != null) {
            currentPayMethod = currentPayMethodModel.getCurrentPayMethod();
        }

        String str2 = null;
        if (currentPayMethod != null) {
            str2 = currentPayMethod.getMethodCode();
        }
        CcUtils.trackCashierHttpError("payment/pay/confirmPay-bankCardToken", title, str2 == null ? "" : str2, this.payLogNum, this.viewModel, this.bioPay);

        // The failure path stores its end time on the view model first, and the elapsed span is
        // then computed from that stored value.
        viewModel.confirmEndTime = SystemClock.elapsedRealtime();
        String errorJson = GsonHelper.toJsonString(err);
        long elapsedMillis = CcUtils.elapsedMillis(viewModel.confirmStartTime, viewModel.confirmEndTime);
        CashierTracker.trackPayStage(this.viewModel, "confirmPayFailed", errorJson, elapsedMillis, this.payHandleType, null, null, null, null, 992);

        // 需要重试，重新拉取收银台接口
        if (viewModel.retryEnabled) {
            // With retry enabled, the cashier is refetched when the error code is 200205 or when
            // the view model still holds a non-empty pendingBankCardToken. Any other error returns
            // with nothing further beyond the toast. With retry disabled, every error opens the
            // floating cashier.
            if (err != null && err.code == 200205) {
                viewModel.fetchCashierData();
                return;
            } else if (viewModel.pendingBankCardToken.length() > 0) {
                viewModel.fetchCashierData();
                return;
            }
            return;
        }
        CcUtils.showFloatingCashier(this.activity, viewModel);
        return;
    }
}
