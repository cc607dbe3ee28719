/*
 * Completes the identity submit step. Once the server returns the next component, it merges that
 * result into the fragment's extra info JSON, opens the next flow component from the activity, and
 * then asks the fragment to close itself after a delay. A null body gets only the base handling.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper;
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;


public final class SubmitResultCallback extends DialogLoadingCallback<ComponentSubmitModel> {

    public final FragmentActivity activity;
    public final IdentityAuthFragment fragment;

    public SubmitResultCallback(FragmentActivity fragmentActivity,
                                IdentityAuthFragment fragment) {
        super(fragmentActivity, false);
        this.activity = fragmentActivity;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ComponentSubmitModel data) {
        super.onSuccess(data);
        if (data != null) {
            String financeEntrance = fragment.financeEntrance;
            // updateFlowInfo combines the stored JSON string with the new submit model, and the
            // result becomes the extra argument for the next component.
            String extra = FinanceExtraInfoHelper.updateFlowInfo(fragment.extraInfoModelJsonStr, data);
            // Navigation starts before the delayed finish is requested, so the next component is
            // opened first.
            FinancialStageKit.INSTANCE.toFlowComponent(activity, data, financeEntrance, null, null, extra, null);
            // close the page after a short delay in the fragment's lifecycle scope
            fragment.delayFinish();
        }
    }
}
