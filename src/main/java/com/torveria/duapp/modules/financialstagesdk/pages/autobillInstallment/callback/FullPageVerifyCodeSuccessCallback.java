/*
 * Receives the reply to the verification-code check in the full-page flow. It dismisses the dialog
 * and hands any non-null result to the callBack's navigateToResult. When the result reports
 * success, it also runs the ActivityAop pre-finish hook and then finishes the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.callback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.AutoBillInstallmentResult;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentActivity;

public final class FullPageVerifyCodeSuccessCallback extends DialogLoadingCallback<AutoBillInstallmentResult> {
    public final FinanceBottomVerCodeDialog dialog;
    public final AuBillInstallmentFullPageCallBack callBack;

    public FullPageVerifyCodeSuccessCallback(FinanceBottomVerCodeDialog financeBottomVerCodeDialog, AuBillInstallmentFullPageCallBack auBillInstallmentFullPageCallBack, AutoBillInstallmentActivity autoBillInstallmentActivity) {
        super(autoBillInstallmentActivity, false);
        this.dialog = financeBottomVerCodeDialog;
        this.callBack = auBillInstallmentFullPageCallBack;
    }

    @Override
    public final void onSuccess(AutoBillInstallmentResult data) {
        AutoBillInstallmentResult autoBillInstallmentResult = (AutoBillInstallmentResult) data;
        // Dismissed first, so the dialog closes even for a null result. dismissAllowingStateLoss
        // permits this after the activity has saved its instance state.
        this.dialog.dismissAllowingStateLoss();
        if (autoBillInstallmentResult != null) {
            // Called for both successful and failed results; only a successful one also ends the
            // activity.
            this.callBack.navigateToResult(autoBillInstallmentResult);
            if (autoBillInstallmentResult.getSuccess()) {
                AuBillInstallmentFullPageCallBack auBillInstallmentFullPageCallBack = this.callBack;
                // The pre-finish hook gets the activity, a class-name string and the method name
                // before finish() runs.
                ActivityAop.onPreFinish(auBillInstallmentFullPageCallBack.activity, "com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.callback.AuBillInstallmentFullPageCallBack$autoBillInstallmentVerifyCode$1", "onSuccess");
                auBillInstallmentFullPageCallBack.activity.finish();
            }
        }
    }
}
