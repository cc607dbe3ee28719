/*
 * Reacts to the two outcomes of payment-result polling for the cashier view model. On the success
 * callback it can first ask the payment facade to open quick pay for the bank card, passing a
 * QuickPayConfCallback that then routes onward. It then always records a paySuccess stage with its
 * elapsed time. On the failure callback it clears the paying state, records a pollingFailed stage
 * and posts a page event; for methods other than Alipay sign pay it also runs the failure handling
 * and may show a toast. Timing fields are written on the shared view model and read back from it
 * to compute durations.
 */
package com.torveria.duapp.modules.pay.ccv2;

import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.log2.AppLogger;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.du_mall_common.api.ApiResult;
import com.torveria.duapp.modules.du_mall_common.api.LoadResultKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;
import com.torveria.duapp.modules.pay.CashierPayFacade;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.helper.CashierPollingResultPayFailedMsg;
import com.torveria.duapp.modules.pay.helper.PollingPayResultViewController;
import com.torveria.duapp.modules.pay.helper.SignHelperListener;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import events.AlipaySignPayPollingFailedEvent;
import events.PayResultFailEvent;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class PayPollingListener implements SignHelperListener {
    /**
     * Decides whether success also opens quick pay, and whether failure dismisses the controller's
     * loading.
     */
    public final boolean shouldOpenQuickPay;
    public final CcViewModel viewModel;
    public final PollingPayResultViewController controller;
    /**
     * Passed through to each stage record as its source.
     */
    public final String trackSource;
    public final FragmentActivity activity;

    public PayPollingListener(boolean z, CcViewModel ccViewModel, PollingPayResultViewController pollingPayResultViewController, String str, String str2, FragmentActivity fragmentActivity) {
        this.shouldOpenQuickPay = z;
        this.viewModel = ccViewModel;
        this.controller = pollingPayResultViewController;
        this.trackSource = str;
        this.activity = fragmentActivity;
    }

    /** The polling's success (SignHelperListener names it onSignCancelled). */
    @Override
    public void onSignCancelled() {
        CcViewModel ccViewModel = this.viewModel;
        // Without this flag, success only records the paySuccess stage.
        if (this.shouldOpenQuickPay) {
            LiveData liveData = ccViewModel.paySendLiveData;
            ApiResult result = (ApiResult) liveData.getValue();
            PaySendModel model;
            String payLogNum;
            // getOrNull yields the model only for a successful result, so a missing or failed send
            // leaves payLogNum null and the logged body carries an empty string.
            if (result != null && (model = (PaySendModel) LoadResultKt.getOrNull(result)) != null) {
                payLogNum = model.getPayLogNum();
            } else {
                payLogNum = null;
            }
            // password and card token are kept out of the logged body
            String requestBody = GsonHelper.toJsonString(MapsKt.mapOf(
                    TuplesKt.to("payLogNum", payLogNum == null ? "" : payLogNum)));
            AppLogger.info("CashierTrackLog: openBankCardSignPay request body = " + requestBody);
            CashierPayFacade cashierPayFacade = CashierPayFacade.INSTANCE;
            String password = ccViewModel.password;
            String quickPayLogNum = null;
            // This repeats the same lookup on the live value, and a null log number is sent as an
            // empty string.
            ApiResult result2 = (ApiResult) liveData.getValue();
            if (result2 != null) {
                PaySendModel model2 = (PaySendModel) LoadResultKt.getOrNull(result2);
                if (model2 != null) {
                    quickPayLogNum = model2.getPayLogNum();
                }
            }
            // The logged body goes to the callback, so the quick-pay outcome is tracked against
            // what was logged here.
            cashierPayFacade.openQuickPay(password, quickPayLogNum != null ? quickPayLogNum : "", ccViewModel.bankCardToken, new QuickPayConfCallback(ccViewModel, this.controller, requestBody).withoutToast());
        }
        // elapsedRealtime does not jump with wall-clock changes, so durations stay consistent.
        ccViewModel.paySuccessTime = SystemClock.elapsedRealtime();
        long pollingStartTime = ccViewModel.pollingStartTime;
        long paySuccessTime = ccViewModel.paySuccessTime;
        long duration;
        // A start time of zero or less means no polling start was recorded, so the duration is 0.
        // For example, start 1000 and success 4500 give 3500, and a negative difference is also
        // clamped to 0.
        if (pollingStartTime > 0L) {
            duration = paySuccessTime - pollingStartTime;
        } else {
            duration = 0L;
        }
        CashierTracker.trackPayStage(ccViewModel, "paySuccess", null, duration > 0L ? duration : 0L, this.trackSource, null, null, null, null, 964);
    }

    /** The polling's failure. */
    @Override
    public void onSignResult(@NotNull CashierPollingResultPayFailedMsg cashierPollingResultPayFailedMsg) {
        CcViewModel ccViewModel = this.viewModel;
        // Cleared first, before the tracking, events and dialogs below.
        CcUtils.setPayingState(ccViewModel, false);
        ccViewModel.pollingFailTime = SystemClock.elapsedRealtime();
        String failedJson = GsonHelper.toJson(cashierPollingResultPayFailedMsg);
        // Unlike the success path, this duration comes from CcUtils.getDuration over the two
        // stored times.
        long duration = CcUtils.getDuration(ccViewModel.pollingStartTime, ccViewModel.pollingFailTime);
        CashierTracker.trackPayStage(this.viewModel, "pollingFailed", failedJson, duration, this.trackSource, null, null, null, null, 960);
        CcCurrentPayMethodModel value = ccViewModel.selectedPayMethodLiveData.getValue();
        PayMethodEnum currentPayMethod = value != null ? value.getCurrentPayMethod() : null;
        FragmentActivity fragmentActivity = this.activity;
        // Alipay sign pay gets only its own event: no PayResultFailEvent, no failure handling and
        // no toast.
        if (currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_SIGNPAY) {
            CashierTracker.log("支付宝免密支付轮询失败");
            PageEventBus.getInstanceFromOwner(fragmentActivity).post(new AlipaySignPayPollingFailedEvent());
        } else {
            PageEventBus.getInstanceFromOwner(fragmentActivity).post(new PayResultFailEvent());
            // One decision drives both the failure handling and the toast. When it is true, no
            // toast is shown.
            boolean shouldSkipResultPop = CcViewModel.shouldSkipResultPop(ccViewModel, cashierPollingResultPayFailedMsg);
            CcUtils.handlePayFailed(fragmentActivity, ccViewModel, shouldSkipResultPop, false);
            if (!shouldSkipResultPop) {
                // Code -2 shows the server's own message when it is non-empty. msg is read without
                // a null check, so it must be non-null here. Any other code, or an empty message,
                // falls back to the generic failure toast.
                if (cashierPollingResultPayFailedMsg.code == -2) {
                    String msg = cashierPollingResultPayFailedMsg.msg;
                    if (msg.length() > 0) {
                        ToastUtils.showToast(msg);
                    } else {
                        CcUtils.showPayFailedToast();
                    }
                } else {
                    CcUtils.showPayFailedToast();
                }
            }
        }
        // This runs for every payment method, including Alipay sign pay, but only when the
        // quick-pay flag is set.
        if (this.shouldOpenQuickPay) {
            this.controller.dismissLoading();
        }
    }
}
