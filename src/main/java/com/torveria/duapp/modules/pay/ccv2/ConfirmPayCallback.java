/*
 * Handles the reply to the confirm-pay request and decides the next payment step on the shared
 * CcViewModel. onStart turns the pay button's loading flag on and onFinish turns it off. onBzError
 * shows the error message, reports tracking and the time since confirmPayStartTime, then hands off
 * to the old-flow error handler or, in the new flow, reloads cashier data for code 200205.
 * onSuccess picks one next step: bank card payment, installment payment with the returned
 * appSendDTO, or polling for the pay result. Both outcomes also track the response with the
 * current pay method code, or "" when no method is selected.
 */
package com.torveria.duapp.modules.pay.ccv2;

import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel;
import com.torveria.duapp.modules.pay.ccv2.helper.InstallmentPayHelper;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

/**
 * 发起支付回调
 *
 */

public final class ConfirmPayCallback extends ToastErrorCallback<ConfirmPayModel> {
    public final CcViewModel viewModel;
    public final FragmentActivity activity;
    /**
     * Passed as the source tag to the HTTP tracking calls.
     */
    public final String scene;
    public final String bizId;
    public ConfirmPayCallback(FragmentActivity activity, CcViewModel viewModel, String bizId, String scene) {
        super(activity);
        this.activity = activity;
        this.viewModel = viewModel;
        this.bizId = bizId;
        this.scene = scene;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        ToastUtils.showToast(errorMsg != null ? errorMsg.msg : null);
        String responseStr = errorMsg != null ? errorMsg.toString() : null;
        // The selected pay method is read when the response arrives, so tracking reflects the
        // selection at that moment, which may differ from the one in place when the request was
        // sent.
        CcCurrentPayMethodModel value = (CcCurrentPayMethodModel) viewModel.currentPayMethodLiveData.getValue();
        PayMethodEnum currentPayMethod;
        String methodCode;
        if (value != null && (currentPayMethod = value.getCurrentPayMethod()) != null) {
            methodCode = currentPayMethod.getMethodCode();
        } else {
            methodCode = null;
        }
        // Null response text and null method code become "" so the tracker always receives
        // non-null strings.
        CcUtils.trackHttpError("payment/pay/confirmPay", responseStr == null ? "" : responseStr, methodCode == null ? "" : methodCode, scene, viewModel);
        CashierTracker.logError("confirmPay request error, ".concat(GsonHelper.toJson(errorMsg)));
        //交易流程上报
        CashierTracker.trackTradeOrderPayClick(viewModel, errorMsg != null ? Integer.valueOf(errorMsg.code) : null, errorMsg != null ? errorMsg.msg : null);
        // The end time is kept on the view model. The failed-stage duration uses it with
        // confirmPayStartTime, which must be set before the request starts or the duration is
        // meaningless.
        viewModel.confirmPayEndTime = SystemClock.elapsedRealtime();
        CashierTracker.trackPayStage(viewModel, "confirmPayFailed",
                null, CcUtils.elapsedMillis(viewModel.confirmPayStartTime, viewModel.confirmPayEndTime), null, null, null, null, null, 1012);
        // 兼容老流程还是新流程
        if (!viewModel.newPayFlow) {
            // In the old flow, all error handling beyond the toast and tracking is delegated to
            // CcUtils, whatever the error code.
            CcUtils.handleConfirmPayError(activity, viewModel);
        } else if (errorMsg != null && errorMsg.code == 200205) {
            // In the new flow, only error code 200205 reloads the cashier. Any other code ends
            // after the toast and tracking.
            viewModel.fetchCashierData();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // 隐藏支付按钮的loading
        viewModel.loadingShowLiveData.setValue(Boolean.FALSE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 显示支付按钮的loading
        viewModel.loadingShowLiveData.setValue(Boolean.TRUE);
    }

    @Override
    public void onSuccess(ConfirmPayModel result) {
        super.onSuccess(result);
        // Success uses a local timestamp, and confirmPayEndTime is left unchanged here, unlike on
        // the error path.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        CashierTracker.trackPayStage(viewModel, "confirmPaySuccess",
                null, CcUtils.elapsedMillis(viewModel.confirmPayStartTime, elapsedRealtime), null, null, null, null, null, 1012);
        // A non-empty bankCardId takes priority even when the result carries appSendDTO.
        // bankCardId must be non-null because length() is called on it directly.
        if (viewModel.bankCardId.length() > 0) {
            viewModel.confirmBankCardPay(activity);
        } else if ((result != null ? result.appSendDTO : null) != null) {
            CashierTracker.logInfo("分期购风控加验人脸后继续走支付");
            InstallmentPayHelper.pay(activity, result.appSendDTO, viewModel);
        } else {
            viewModel.startPollingPayResult(activity, 0, false, null);
        }
        // Logging and success tracking run after the next step has started. The result is
        // serialized once for the log and again for tracking.
        CashierTracker.logInfo("confirmPay response = ".concat(GsonHelper.toJson(result)));
        String responseStr = GsonHelper.toJson(result);
        String methodCode = null;
        CcCurrentPayMethodModel value = (CcCurrentPayMethodModel) viewModel.currentPayMethodLiveData.getValue();
        if (value != null) {
            PayMethodEnum currentPayMethod = value.getCurrentPayMethod();
            if (currentPayMethod != null) {
                methodCode = currentPayMethod.getMethodCode();
            }
        }
        CcUtils.trackHttpSuccess("payment/pay/confirmPay", responseStr, methodCode == null ? "" : methodCode, scene, viewModel);
    }

}
