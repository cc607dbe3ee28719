/*
 * Closes the supplementary OCR screen after the process status call succeeds with a non-null
 * result. The returned page URL goes into the result intent under "supply_return_url". The
 * activity's result is set to -1, the value of Activity.RESULT_OK, before the pre-finish hook runs
 * and the activity finishes. The caller can then read the URL in its result handler.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.fragment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerProcessStatusModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import kotlin.Unit;

public final class SupplyOcrCallback extends DialogLoadingCallback<CashLoanConsumerProcessStatusModel> {
    public final FragmentActivity activity;

    public SupplyOcrCallback(FragmentActivity fragmentActivity) {
        super(fragmentActivity, false);
        this.activity = fragmentActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onSuccess(CashLoanConsumerProcessStatusModel cashLoanConsumerProcessStatusModel) {
        super.onSuccess(cashLoanConsumerProcessStatusModel);
        if (cashLoanConsumerProcessStatusModel != null) {
            FragmentActivity fragmentActivity = this.activity;
            if (fragmentActivity != null) {
                Intent intent = new Intent();
                intent.putExtra("supply_return_url", cashLoanConsumerProcessStatusModel.getPageUrl());
                Unit unit = Unit.INSTANCE;
                // setResult must come before finish for the caller to receive the result. A null
                // page URL is still sent as the extra.
                fragmentActivity.setResult(-1, intent);
                ActivityAop.onPreFinish(fragmentActivity,
                        "com.torveria.duapp.modules.financialstagesdk.cashloan.fragment.ClConsumerIdAuthFragment$supplyOcr$1",
                        "onSuccess");
                fragmentActivity.finish();
            }
        }
    }
}
