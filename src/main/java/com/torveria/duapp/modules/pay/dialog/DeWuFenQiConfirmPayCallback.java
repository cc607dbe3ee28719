package com.torveria.duapp.modules.pay.dialog;

import android.view.Gravity;

import android.content.Context;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import app.log2.AppLogger;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.pay.dialog.PayDialogModels;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.helper.InstallmentPayHelper;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

/**
 * Handles the SMS confirmPay response of the installment dialog. Success routes to pay-send, face
 * verification or startPay. Errors choose between reloading the cashier, risk handling and a plain
 * toast.
 */
public final class DeWuFenQiConfirmPayCallback extends ToastErrorCallback<ConfirmPayModel> {
    public final DeWuFenQiBottomVerCodeDialog dialog;
    public final String requestBody;
    public final FinanceBottomVerCodeDialog financeDialog;

    public DeWuFenQiConfirmPayCallback(Context context, DeWuFenQiBottomVerCodeDialog deWuFenQiBottomVerCodeDialog, String str, FinanceBottomVerCodeDialog financeBottomVerCodeDialog) {
        super(context);
        this.dialog = deWuFenQiBottomVerCodeDialog;
        this.requestBody = str;
        this.financeDialog = financeBottomVerCodeDialog;
    }

    @Override
    public void onSuccess(ConfirmPayModel confirmPayModel) {
        super.onSuccess(confirmPayModel);
        DeWuFenQiBottomVerCodeDialog deWuFenQiBottomVerCodeDialog = this.dialog;
        // Loading is cleared here and in onBzError, not in onFinish, so both result paths must
        // keep doing it.
        deWuFenQiBottomVerCodeDialog.setLoading(false);
        CashierTracker.logInfo("佳物分期confirmPay response = ".concat(GsonHelper.toJson(confirmPayModel)));
        CcUtils ccUtils = CcUtils.INSTANCE;
        CcViewModel ccViewModel = deWuFenQiBottomVerCodeDialog.ccViewModel;
        // The API result is tracked for every success, including a null body.
        CcUtils.trackApiResult("payment/pay/confirmPay-sms", null, null, this.requestBody, ccViewModel);
        // A null body is only reported. The dialog stays open, because dismiss sits in the
        // non-null branch.
        if (confirmPayModel == null) {
            CcUtils.trackCashierActivityErrorDefault("DeWuFenQiBottomVerCodeDialog", "confirmPay", "confirmPay接口返回空数据", deWuFenQiBottomVerCodeDialog.ccViewModel);
        } else {
            CcViewModel ccViewModel1 = deWuFenQiBottomVerCodeDialog.ccViewModel;
            if (ccViewModel1 != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                CashierTracker.trackPayStage(ccViewModel1, "confirmPaySuccess", null, CcUtils.calcDuration(ccViewModel1.confirmPayStartTime, elapsedRealtime), deWuFenQiBottomVerCodeDialog.getTrackParams(), null, null, null, null, 996);
            }
            CcViewModel ccViewModel2 = deWuFenQiBottomVerCodeDialog.ccViewModel;
            if (ccViewModel2 != null) {
                String verifyToken = confirmPayModel.getVerifyToken();
                // The token and the verify type are copied to the view model before any routing. A
                // null token becomes an empty string.
                ccViewModel2.verifyToken = verifyToken == null ? "" : verifyToken;
            }
            CcViewModel ccViewModel3 = deWuFenQiBottomVerCodeDialog.ccViewModel;
            if (ccViewModel3 != null) {
                ccViewModel3.jwVerifyType = confirmPayModel.getJwVerifyType();
            }
            // With no activity, no routing happens, but the dialog is still dismissed below.
            FragmentActivity activity = deWuFenQiBottomVerCodeDialog.getActivity();
            if (activity != null) {
                PaySendModel appSendDTO = confirmPayModel.appSendDTO;
                // A present appSendDTO wins: jwVerifyType is then not used for routing.
                if (appSendDTO != null) {
                    CcViewModel ccViewModel4 = deWuFenQiBottomVerCodeDialog.ccViewModel;
                    if (ccViewModel4 != null) {
                        InstallmentPayHelper.handlePaySend(activity, appSendDTO, ccViewModel4);
                    }
                } else {
                    int jwVerifyType = confirmPayModel.getJwVerifyType();
                    // jwVerifyType 0 starts payment directly and 1 asks for face verification. Any
                    // other value is logged and tracked as invalid, with no payment step.
                    if (jwVerifyType != 0) {
                        if (jwVerifyType != 1) {
                            AppLogger.error("CashierTrackLog: jwVerifyType值不合法");
                            CcUtils.trackCashierActivityErrorDefault("DeWuFenQiBottomVerCodeDialog", "dewuInstallmentFaceVerify", "jwVerifyType值不合法", deWuFenQiBottomVerCodeDialog.ccViewModel);
                        } else {
                            AppLogger.info("CashierTrackLog: 佳物分期需要补充验证人脸");
                            String title = ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_222);
                            String content = ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_223);
                            String confirmText = ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_224);
                            String cancelText = ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_116);
                            MallDialogFactory.showDialog(activity,
                                    PayDialogModels.payDialogModel(title, content, Gravity.CENTER, cancelText, null, confirmText,
                                    new DeWuFenQiBottomVerCodeDialog.FaceVerifyAction(activity, deWuFenQiBottomVerCodeDialog),
                                    Boolean.TRUE, false));
                        }
                    } else {
                        CcViewModel ccViewModel5 = deWuFenQiBottomVerCodeDialog.ccViewModel;
                        if (ccViewModel5 != null) {
                            CcViewModel.startPay(ccViewModel5, activity, 0, false, deWuFenQiBottomVerCodeDialog.getTrackParams(), 22);
                        }
                    }
                }
            }
            // Runs for every non-null response, whichever branch ran, including the invalid-type
            // branch.
            deWuFenQiBottomVerCodeDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        // Sets loading. It is cleared in onSuccess and onBzError, not in onFinish.
        super.onStart();
        this.dialog.setLoading(true);
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // super.onBzError is not called; all error display for this request is done below.
        DeWuFenQiBottomVerCodeDialog deWuFenQiBottomVerCodeDialog = this.dialog;
        deWuFenQiBottomVerCodeDialog.setLoading(false);
        String str = null;
        String code;
        if (simpleErrorMsg != null) {
            code = Integer.valueOf(simpleErrorMsg.code).toString();
        } else {
            code = null;
        }
        if (code == null) {
            code = "";
        }
        String msg;
        if (simpleErrorMsg != null) {
            msg = simpleErrorMsg.msg;
        } else {
            msg = null;
        }
        CashierTracker.trackApiError("confirmPay", code, msg != null ? msg : "", this.requestBody, "分期支付");
        CcViewModel ccViewModel = deWuFenQiBottomVerCodeDialog.ccViewModel;
        if (ccViewModel != null) {
            // The end time is stored on the view model. The duration is 0 when no start time was
            // set (start ≤ 0) or the difference is negative. For example, start 5000 and now 7000
            // give 2000.
            long now = ccViewModel.confirmPayEndTime = SystemClock.elapsedRealtime();
            long startTime = ccViewModel.confirmPayStartTime;
            long duration;
            if (startTime > 0L) {
                duration = now - startTime;
            } else {
                duration = 0L;
            }
            CashierTracker.trackPayStage(ccViewModel, "confirmPayFailed", null, duration > 0L ? duration : 0L, deWuFenQiBottomVerCodeDialog.getTrackParams(), null, null, null, null, 996);
        }
        CcViewModel ccViewModel2 = deWuFenQiBottomVerCodeDialog.ccViewModel;
        // Code 200205 with refreshOnExpired set closes the dialog and reloads the cashier. It
        // returns before the entered code is cleared or any other handling runs.
        if (ccViewModel2 != null && ccViewModel2.refreshOnExpired && simpleErrorMsg != null && simpleErrorMsg.code == 200205) {
            ToastUtils.showToast(simpleErrorMsg.msg);
            deWuFenQiBottomVerCodeDialog.dismiss();
            CcViewModel ccViewModel3 = deWuFenQiBottomVerCodeDialog.ccViewModel;
            if (ccViewModel3 != null) {
                CcViewModel.reloadCashier(3, ccViewModel3);
            }
            return;
        }
        // Every other error clears the entered verification code.
        deWuFenQiBottomVerCodeDialog.clearVerifyCode();
        // Code 70028 closes the finance dialog first. Without an activity or view model, it stops
        // there.
        if (simpleErrorMsg != null && simpleErrorMsg.code == 70028) {
            this.financeDialog.dismiss();
            FragmentActivity activity = deWuFenQiBottomVerCodeDialog.getActivity();
            if (activity == null) {
                return;
            }
            CcViewModel ccViewModel4 = deWuFenQiBottomVerCodeDialog.ccViewModel;
            if (ccViewModel4 == null) {
                return;
            }
            // The risk guide is shown only if it is enabled, has info and was not shown yet.
            // Otherwise the message is toasted. Either way, finishActivityIfNeeded follows.
            if (CcUtils.isRiskGuideEnabled() && ccViewModel4.riskGuideInfo != null && !ccViewModel4.riskGuideShown) {
                CcUtils.showRiskGuide(activity, ccViewModel4, true, true);
            } else {
                ToastUtils.showToast(simpleErrorMsg.msg);
            }
            CcUtils.finishActivityIfNeeded(activity, ccViewModel4);
        } else {
            ToastUtils.showToast(simpleErrorMsg != null ? simpleErrorMsg.msg : str);
        }
    }
}
