/*
 * Handles a successful installment confirmation for FinanceStageDialogActivity; the base loading
 * callback is created with true as its dialog flag. A non-null result is sent as JSON in a bundle
 * to the installment result page, along with the page source, container type, repay type, repay
 * case and the view model's pop window model. The route URL carries the fund channel code as its
 * query parameter. After navigating, the dialog activity is finished, so the result page replaces
 * it. A null result gets only the base handling.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.os.Bundle;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentConfirmInstallmentResultModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import app.router.RouterHelper;

public final class InstallmentResultCallback extends DialogLoadingCallback<RepaymentConfirmInstallmentResultModel> {
    public final FinanceStageDialogActivity activity;

    public InstallmentResultCallback(FinanceStageDialogActivity financeStageDialogActivity) {
        super(financeStageDialogActivity, true);
        this.activity = financeStageDialogActivity;
    }

    @Override
    public final void onSuccess(RepaymentConfirmInstallmentResultModel obj) {
        RepaymentConfirmInstallmentResultModel repaymentConfirmInstallmentResultModel = (RepaymentConfirmInstallmentResultModel) obj;
        super.onSuccess(repaymentConfirmInstallmentResultModel);
        if (repaymentConfirmInstallmentResultModel != null) {
            FinanceStageDialogActivity financeStageDialogActivity = this.activity;
            // The fund channel code is read from the view model when the result arrives, not when
            // the callback is created.
            String url = "https://app.example/router/financial_stage/InstallmentRepaymentResult?fundChannelCode="
                    + financeStageDialogActivity.getViewModel().getFundChannelCode();
            Bundle bundle = new Bundle();
            bundle.putString("installmentResult", GsonHelper.toJson(repaymentConfirmInstallmentResultModel));
            bundle.putString("pageSource", financeStageDialogActivity.spmSource);
            bundle.putString("container_type", "1");
            bundle.putString("repay_type", "install_pay");
            bundle.putParcelable("popWindowModel", financeStageDialogActivity.getViewModel().getPopWindowModel());
            bundle.putString("repayCase", "billInstallmentFloat");
            RouterHelper.navigate(financeStageDialogActivity, url, bundle);
            // onPreFinish receives the activity together with a class and method label for this
            // success path, right before finish is called.
            ActivityAop.onPreFinish(financeStageDialogActivity,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceStageDialogActivity$toInstallment$1",
                    "onSuccess");
            financeStageDialogActivity.finish();
        }
    }
}
