/*
 * Ends the multi-step OCR flow for the hosting activity once the process status call succeeds.
 * With a non-null status, it opens the returned page URL through the kit's page router and then
 * finishes the activity. The page opens only when the router, the activity and the URL are all
 * present. A null status leaves the activity open.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerProcessStatusModel;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import app.bridge.ContextStarter;
import app.client.FinancialStageConfig;

public final class OcrMultiFinishCallback extends DialogLoadingCallback<CashLoanConsumerProcessStatusModel> {
    public final FragmentActivity activity;

    public OcrMultiFinishCallback(FragmentActivity fragmentActivity) {
        super(fragmentActivity, false);
        this.activity = fragmentActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onSuccess(CashLoanConsumerProcessStatusModel cashLoanConsumerProcessStatusModel) {
        super.onSuccess(cashLoanConsumerProcessStatusModel);
        if (cashLoanConsumerProcessStatusModel != null) {
            FinancialStageConfig it = FinancialStageKit.config;
            ContextStarter pageRouter = it.getInitTask();
            FragmentActivity fragmentActivity = this.activity;
            // The page is opened before finish runs, so it starts while this activity is still
            // alive. If any of the three values is missing, only the finish happens.
            if (pageRouter != null && fragmentActivity != null && cashLoanConsumerProcessStatusModel.getPageUrl() != null) {
                pageRouter.open(fragmentActivity, cashLoanConsumerProcessStatusModel.getPageUrl());
            }
            if (fragmentActivity != null) {
                // Before finish is called, the hook is given the fragment's nested callback name
                // and the method name, so the finish is reported as coming from this callback.
                ActivityAop.onPreFinish(fragmentActivity,
                        "com.torveria.duapp.modules.financialstagesdk.cashloan.fragment.ClConsumerIdAuthFragment$consumerOcrMultiFinish$1",
                        "onSuccess");
                fragmentActivity.finish();
            }
        }
    }
}
