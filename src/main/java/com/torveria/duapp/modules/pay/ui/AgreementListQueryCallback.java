/*
 * Fills the agreement area of the bank-card verification screen from a fetched agreement list. A
 * non-empty list makes the agreement view visible and turns each AgreementInfo into an
 * FsCheckAgreementModel. It then hands the whole list to FsAgreementView and attaches an
 * AgreementCheckListener to the view's checkbox. A null or empty list hides the view instead.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_finance_common.model.AgreementInfo;
import com.torveria.duapp.modules.financialstagesdk.model.FsCheckAgreementModel;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAgreementView;
import com.torveria.duapp.modules.pay.databinding.ActivityVerifyBankCardBinding;

import java.util.ArrayList;
import java.util.List;

public final class AgreementListQueryCallback extends ProgressDialogCallback<List<AgreementInfo>> {
    public final CashAccountVerifyBankCardActivity activity;

    public AgreementListQueryCallback(CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity) {
        super(cashAccountVerifyBankCardActivity, false);
        this.activity = cashAccountVerifyBankCardActivity;
    }

    @Override
    public final void onSuccess(List<AgreementInfo> o) {
        List<AgreementInfo> it = o;
        super.onSuccess(it);
        CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity2 = this.activity;
        ActivityVerifyBankCardBinding activityVerifyBankCardBinding = null;
        if (it != null && (!it.isEmpty())) {
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding2 = cashAccountVerifyBankCardActivity2.binding;
            if (activityVerifyBankCardBinding2 != null) {
                activityVerifyBankCardBinding = activityVerifyBankCardBinding2;
            }
            // 0 is View.VISIBLE.
            activityVerifyBankCardBinding.agreementView.setVisibility(0);
            ArrayList arrayList = new ArrayList();
            for (AgreementInfo agreementInfo : it) {
                String agreementName = agreementInfo.getAgreementName();
                // A missing name or URL becomes an empty string, so every entry yields a model.
                // For example, an entry with a name and a null URL gives a model with that name
                // and an empty URL.
                if (agreementName == null) {
                    agreementName = "";
                }
                String agreementUrl = agreementInfo.getAgreementUrl();
                if (agreementUrl == null) {
                    agreementUrl = "";
                }
                arrayList.add(new FsCheckAgreementModel(agreementName, agreementUrl));
            }
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding4 = cashAccountVerifyBankCardActivity2.binding;
            // All agreements are set in one call after the loop, in list order.
            FsAgreementView.setAgreements(activityVerifyBankCardBinding4.agreementView, arrayList);
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding5 = cashAccountVerifyBankCardActivity2.binding;
            // The listener is attached only after the agreements are set, and it is given the
            // activity rather than the view.
            activityVerifyBankCardBinding5.agreementView.getCheckBox().setOnCheckedChangeListener(new AgreementCheckListener(cashAccountVerifyBankCardActivity2));
            return;
        }
        ActivityVerifyBankCardBinding activityVerifyBankCardBinding3 = cashAccountVerifyBankCardActivity2.binding;
        if (activityVerifyBankCardBinding3 != null) {
            activityVerifyBankCardBinding = activityVerifyBankCardBinding3;
        }
        // 8 is View.GONE, so the hidden view also takes no layout space.
        activityVerifyBankCardBinding.agreementView.setVisibility(8);
    }
}
