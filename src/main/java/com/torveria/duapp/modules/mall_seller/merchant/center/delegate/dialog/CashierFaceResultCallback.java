/*
 * Serves two separate callbacks, casting the single delegate to a different type in each. As a
 * dialog button listener it closes the dialog and commits the payment reminder popup record
 * through SellerFacade, using the ReminderDialogDelegate's activity. As an activity result
 * callback it handles the return from a face check for bank card sign-pay: an OK result with a
 * certifyId clears the verifying flag and asks the cashier view model to verify the live risk. An
 * OK result with an empty certifyId reopens the floating cashier, and a non-OK result may refetch
 * cashier data.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.modules.du_mall_common.api.ApiResult;
import com.torveria.duapp.modules.du_mall_common.api.LoadResultKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;
import com.torveria.duapp.modules.mall_seller.http.SellerFacade;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBaseViewCallback;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierStartRiskFaceViewCallback;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;

import app.log2.AppLogger;

public final class CashierFaceResultCallback implements CommonDialog2.CommonDialogButtonListener, ActivityResultCallback<ActivityResult> {
    /**
     * A ReminderDialogDelegate when used as a dialog listener, a CashierStartRiskFaceViewCallback
     * when used as an activity result callback; the other type makes the matching method throw
     * ClassCastException.
     */
    public final Object delegate;

    public CashierFaceResultCallback(Object obj) {
        this.delegate = obj;
    }

    @Override
    public void onClick(CommonDialog2 commonDialog2) {
        commonDialog2.dismiss();
        ReminderDialogDelegate reminderDialogDelegate = (ReminderDialogDelegate) this.delegate;
        FragmentActivity activity = reminderDialogDelegate.activity;
        // Passes false here, while ReminderRedirectClickListener passes true after opening the
        // reminder url.
        SellerFacade.INSTANCE.commitRecordPaymentReminderPopup(new ViolationRecordCallback(activity, false, reminderDialogDelegate));
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        ActivityResult activityResult2 = activityResult;
        int resultCode = activityResult2.getResultCode();
        CashierBaseViewCallback cashierStartRiskFaceViewCallback = (CashierStartRiskFaceViewCallback) this.delegate;
        // -1 is Activity.RESULT_OK; any other code, cancel included, goes to the else branch.
        if (resultCode == -1) {
            Intent data = activityResult2.getData();
            // An OK result without an Intent does nothing at all.
            if (data != null) {
                String stringExtra = data.getStringExtra("certifyId");
                // A missing or empty certifyId skips verification and shows the floating cashier
                // again.
                if (stringExtra == null || stringExtra.length() == 0) {
                    AppLogger.warn("CashierTrackLog: 银行卡免密支付刷脸完毕，但是certifyId为空");
                    CcUtils.showFloatingCashier(cashierStartRiskFaceViewCallback.getActivity(), cashierStartRiskFaceViewCallback.getViewModel());
                    return;
                }
                AppLogger.info("CashierTrackLog: " + "银行卡免密支付刷脸完毕 certifyId = ".concat(stringExtra));
                // The verifying flag is cleared before verification is requested.
                cashierStartRiskFaceViewCallback.getViewModel().riskFaceVerifying = false;
                CcViewModel viewModel = cashierStartRiskFaceViewCallback.getViewModel();
                PayMethodEnum payMethodEnum = PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY;
                // The pay log number comes from the current paySendState; with no data or no
                // number, an empty string is sent instead.
                PaySendModel paySendModel = (PaySendModel) LoadResultKt.dataOrNull((ApiResult) cashierStartRiskFaceViewCallback.getViewModel().paySendState.getValue());
                String payLogNum = paySendModel != null ? paySendModel.getPayLogNum() : null;
                if (payLogNum == null) {
                    payLogNum = "";
                }
                viewModel.verifyLiveRisk(cashierStartRiskFaceViewCallback.getActivity(), payMethodEnum, payLogNum, stringExtra);
            }
        } else if (cashierStartRiskFaceViewCallback.getViewModel().hasBankCardToken() && cashierStartRiskFaceViewCallback.getViewModel().isFsm) {
            // Cashier data is fetched again only when the face check was not OK and the model has
            // a bank card token and isFsm set.
            CcViewModel.fetchCashierData(3, cashierStartRiskFaceViewCallback.getViewModel());
        }
    }
}
