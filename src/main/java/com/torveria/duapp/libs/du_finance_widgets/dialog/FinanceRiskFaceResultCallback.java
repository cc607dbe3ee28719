/*
 * Receives two kinds of events: a button click from a common dialog and an activity result.
 * onClick ignores type, opens merchant info for the wrong-address delegate's activity and then
 * dismisses the dialog. onActivityResult branches on type: 1 hands a face-check certifyId to the
 * forward repayment screen, and any other value drives the cashier's view model to send payment
 * again.
 */
package com.torveria.duapp.libs.du_finance_widgets.dialog;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ForwardRepaymentActivity;
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.WrongAddressDialogDelegate;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBaseViewCallback;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierStartRiskFaceViewCallback;
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import app.log2.AppLogger;
import app.router.RouterHelper;

public final class FinanceRiskFaceResultCallback implements ActivityResultCallback<ActivityResult>, CommonDialog2.CommonDialogButtonListener {
    public final int type;
    public final Object target;

    public FinanceRiskFaceResultCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    // com.torveria.duapp.common.dialog.commondialog.CommonDialog2.CommonDialogButtonListener
    public void onClick(CommonDialog2 dialog) {
        // target is cast to the delegate whatever the type, so an instance built for the repayment
        // or cashier case throws if it is used as a button listener.
        RouterHelper.openMerchantInfo(((WrongAddressDialogDelegate) this.target).activity);
        dialog.dismiss();
    }

    @Override
    // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult obj) {
        String str;
        int i = this.type;
        Object targetObj = this.target;
        str = null;
        switch (i) {
            case 1:
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = ForwardRepaymentActivity.DEFAULT_INT;
                // Only RESULT_OK (-1) goes on. Any other result code leaves the repayment screen
                // unchanged.
                if (activityResult.getResultCode() != -1) {
                    return;
                }
                // certifyId comes from the result extras and is null when there is no intent or no
                // extras. It is passed to submitRepayConfirm along with the fixed arguments null
                // and 4.
                Intent data = activityResult.getData();
                BaseBundle extras;
                ((ForwardRepaymentActivity) targetObj).submitRepayConfirm(null, 4, (data == null || (extras = data.getExtras()) == null) ? null : extras.getString("certifyId"));
                return;
            default:
                ActivityResult activityResult2 = (ActivityResult) obj;
                if (activityResult2.getResultCode() == -1) {
                    Intent data2 = activityResult2.getData();
                    String stringExtra = data2 != null ? data2.getStringExtra("certifyId") : str;
                    CashierBaseViewCallback callback = (CashierStartRiskFaceViewCallback) targetObj;
                    // A null or empty certifyId ends the flow here: a warning is logged, the
                    // floating cashier is hidden and no payment is sent.
                    if (stringExtra == null || stringExtra.length() == 0) {
                        AppLogger.warn("CashierTrackLog: appSend风控刷脸完毕，但是certifyId为空");
                        CcUtils.hideFloatingCashier(callback.getActivity(), callback.getViewModel());
                        return;
                    }
                    CashierTracker.INSTANCE.logInfo("appSend风控刷脸完毕 certifyId = " + stringExtra);
                    CashierTracker.INSTANCE.trackPayStage(callback.getViewModel(), "appSendRiskFaceSuccess", null, 0L, null, null, null, null, null);
                    // riskFacePending is cleared before paySend, so the view model no longer marks
                    // a face check as pending when it sends the payment with the certifyId.
                    callback.getViewModel().riskFacePending = false;
                    callback.getViewModel().paySend(null, null, null, null, null, false, CashierSubmitPayType.APP_SEND_FACE_RISK_SUCCESS.getValue(), stringExtra, null);
                    return;
                }
                return;
        }
    }
}
