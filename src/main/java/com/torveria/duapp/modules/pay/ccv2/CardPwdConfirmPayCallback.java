/*
 * Handles the response of the card-password confirmPay request sent from the transaction password
 * dialog. On success it dismisses the dialog and tracks timing. It then opens the bank-card SMS
 * verification layer when a bank-card payment needs an extra SMS check, and otherwise starts
 * polling the pay result. On a business error it always clears the entered password. Code 781
 * dismisses the dialog and moves to the floating cashier, and any other error shows its message as
 * a toast. onStart and onFinish drive viewModel.showLoading around the request.
 */
package com.torveria.duapp.modules.pay.ccv2;

import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;
import com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

/**
 * 卡密码确认支付接口回调
 * <p>
 * 1. 隐藏密码输入弹窗
 * 2. 支付失败，清空密码输入框，并提示错误或者锁定，支付锁定需要引导恢复
 * 3. 支付成功，判断是否需要加验短信，如果需要则拉起银行卡独立验证浮层，如果不需要则开启轮询查询支付结果逻辑
 */
public final class CardPwdConfirmPayCallback extends ToastErrorCallback {

    /**
     * 上下文依赖
     */
    public final AppCompatActivity activity;

    /**
     * 支付账单号
     */
    public final String payLogNum;

    /**
     * 密码弹窗
     */
    public final FinanceBottomTransactionPwdDialog dialog;

    /**
     * 是否生物支付
     */
    public final boolean bioPay;

    /**
     * Forwarded unchanged to showBankCardSmsVerify when the response asks for an SMS check, and
     * not used on any other path.
     */
    public final String verifyToken;


    /**
     * Forwarded only to showBankCardSmsVerify, as the argument after verifyToken.
     */
    public final String verifyCode;

    /**
     * 收银台 ViewModel
     */
    public final CcViewModel viewModel;

    /**
     * Unlike the bank-card-token callback, this one hands the activity, not the view model, to
     * ToastErrorCallback. The dialog is kept because it is dismissed on success and cleared on
     * error.
     */
    public CardPwdConfirmPayCallback(AppCompatActivity activity, CcViewModel viewModel, String payLogNum, FinanceBottomTransactionPwdDialog dialog, boolean bioPay, String verifyToken, String verifyCode) {
        super(activity);
        this.activity = activity;
        this.viewModel = viewModel;
        this.payLogNum = payLogNum;
        this.dialog = dialog;
        this.bioPay = bioPay;
        this.verifyToken = verifyToken;
        this.verifyCode = verifyCode;
    }

    @Override
    public void onSuccess(Object data) {
        ConfirmPayModel response = (ConfirmPayModel) data;
        super.onSuccess(response);

        CashierTracker.logInfo("confirmPay response = " + GsonHelper.toJson(response));

        String title = GsonHelper.toJsonString(response);
        CcViewModel viewModel = this.viewModel;
        CcCurrentPayMethodModel currentPayMethodModel = (CcCurrentPayMethodModel) viewModel.currentPayMethodLiveData.getValue();
        PayMethodEnum currentPayMethod = currentPayMethodModel != null ? currentPayMethodModel.getCurrentPayMethod() : null;

        String str;
        str = currentPayMethod != null ? currentPayMethod.getMethodCode() : null;
        CcUtils.trackCashierHttpSuccessDefault("payment/pay/confirmPay-cardPwd", title, str == null ? "" : str, payLogNum, viewModel);
        // The dialog is dismissed after the success tracking and before either follow-up step, so
        // the password sheet is closed whether the SMS layer or polling comes next.
        dialog.dismiss();
        long confirmEndTime = SystemClock.elapsedRealtime();
        CashierTracker.trackPayStage(viewModel, "confirmPaySuccess", null, CcUtils.elapsedMillis(viewModel.confirmStartTime, confirmEndTime), null, null, null, null, null, 1012);

        CcViewModel viewModel2 = this.viewModel;
        Boolean bool2 = bioPay;
        // A second stage event records the password-confirm success with a fixed zero duration and
        // passes the bioPay flag, boxed, as its ninth argument.
        CashierTracker.trackPayStage(viewModel2, "bankCardPayConfirmPayByPwdSuccess", null, 0L, null, null, null, null, bool2, 508);

        // 必要条件：银行卡支付，且返回需要短信验证码
        if (viewModel.isBankCardPay() && response != null && response.isNeedSmsVerify()) {
            CashierTracker.logInfo("\u94f6\u884c\u5361\u652f\u4ed8\u9700\u8981\u52a0\u9a8c\u77ed\u4fe1\uff0c\u62c9\u8d77\u77ed\u4fe1\u9a8c\u8bc1\u7801\u6d6e\u5c42");

            // The SMS layer needs all three conditions: a bank-card payment, a non-null response
            // and isNeedSmsVerify true. The risk phone and its tips come from the response, and an
            // empty string fills the fourth position. Otherwise polling starts with a null pay log
            // number, whereas the token callback passes payLogNum.
            String riskVerifyPhone = response.getRiskVerifyPhone();
            String riskVerifyPhoneTips = response.riskVerifyPhoneTips;

            viewModel.showBankCardSmsVerify(activity, this.verifyToken, this.verifyCode, "", riskVerifyPhone, riskVerifyPhoneTips, null);
        } else {

            // 开始轮询支付结果
            viewModel.startPollingPayResult(activity, 0, false, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.showLoading(true);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        viewModel.showLoading(false);
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg err) {
        super.onBzError(err);
        CashierTracker.logError("confirmPay request error, " + GsonHelper.toJson(err));
        Integer invoke = err != null ? Integer.valueOf(err.code) : null;
        String str = err != null ? err.msg : null;
        CcViewModel viewModel = this.viewModel;
        CashierTracker.trackTradeOrderPayClick(viewModel, invoke, str);
        viewModel.trackPayOrderExposure();

        viewModel.confirmEndTime = SystemClock.elapsedRealtime();
        long elapsedMillis = CcUtils.elapsedMillis(viewModel.confirmStartTime, viewModel.confirmEndTime);
        CashierTracker.trackPayStage(viewModel, "confirmPayFailed", null, elapsedMillis, null, null, null, null, null, 1012);

        // The password is cleared for every error, before the branch below, so the next attempt
        // starts from an empty input.
        this.dialog.clearPassword();
        // For code 781, which the tracker records as an error lock, the dialog closes. If the
        // retain pop is enabled, floating info exists and the floating cashier is not already
        // showing, the cashier state change is notified instead of showing a toast. In both cases
        // the floating cashier is then opened.
        if (err != null && err.code == 781) {
            this.dialog.dismiss();

            if (CcUtils.isRetainPopEnabled() && viewModel.floatingInfo != null && !viewModel.floatingShowing) {
                CcUtils.notifyCashierStateChanged(activity, viewModel, true, true);
            } else {
                String msg = err.msg;
                ToastUtils.showToast(msg == null ? "" : msg);
            }

            CcUtils.showFloatingCashier(activity, viewModel);
            String str2 = err.msg;

            Boolean bool = bioPay;
            CashierTracker.trackPayStage(this.viewModel, "bankCardPayConfirmPayByPwdErrorLock", str2, 0L, null, null, null, null, bool, 504);
        } else {
            String str3 = err != null ? err.msg : null;
            if (str3 == null) {
                str3 = "";
            }
            ToastUtils.showToast(str3);
        }
        // Error tracking here uses err.toString() rather than the JSON form logged above, and
        // falls back to an empty string when err is null.
        String title2 = err != null ? err.toString() : null;
        if (title2 == null) {
            title2 = "";
        }

        String methodCode = null;
        CcCurrentPayMethodModel currentPayMethodModel = (CcCurrentPayMethodModel) viewModel.currentPayMethodLiveData.getValue();
        if (currentPayMethodModel != null) {
            PayMethodEnum currentPayMethod = currentPayMethodModel.getCurrentPayMethod();
            if (currentPayMethod != null) {
                methodCode = currentPayMethod.getMethodCode();
            }
        }

        CcUtils.trackCashierHttpErrorDefault("payment/pay/confirmPay-cardPwd", title2, methodCode == null ? "" : methodCode, this.payLogNum, this.viewModel);
    }
}
