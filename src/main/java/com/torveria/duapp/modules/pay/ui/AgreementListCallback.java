/*
 * Handles the reply to a loading request made by the bank card verification screen. It turns the
 * reply's agreement list into the models the agreement view shows, puts them on that view, and
 * then attaches a checked-change listener to the view's checkbox. A null reply leaves the screen
 * untouched.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel;
import com.torveria.duapp.modules.financialstagesdk.model.FsCheckAgreementModel;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAgreementView;
import com.torveria.duapp.modules.pay.databinding.ActivityVerifyBankCardBinding;
import com.torveria.duapp.modules.pay.model.QuickPayInfoModel;

import java.util.ArrayList;
import java.util.List;

public final class AgreementListCallback extends LoadingRequestCallback<QuickPayInfoModel> {

    public final VerifyBankCardActivity activity;

    public AgreementListCallback(VerifyBankCardActivity verifyBankCardActivity) {
        super(verifyBankCardActivity, true);
        this.activity = verifyBankCardActivity;
    }

    @Override
    public void onSuccess(QuickPayInfoModel quickPayInfoModel) {
        super.onSuccess(quickPayInfoModel);
        if (quickPayInfoModel != null) {
            int i = VerifyBankCardActivity.DEFAULT_CODE;
            VerifyBankCardActivity verifyBankCardActivity = this.activity;
            // A null agreement list leaves this list empty, so the view still gets its agreements
            // set, just with none. For example, a reply with two agreements yields two
            // FsCheckAgreementModel entries in the same order, each holding only the name and the
            // url.
            ArrayList<FsCheckAgreementModel> list = new ArrayList<>();
            List<AgreementModel> agreementList = quickPayInfoModel.getAgreementList();
            if (agreementList != null) {
                for (AgreementModel agreementModel : agreementList) {
                    list.add(new FsCheckAgreementModel(agreementModel.getAgreementName(), agreementModel.getAgreementUrl()));
                }
            }
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding = verifyBankCardActivity.binding;
            FsAgreementView.setAgreements(activityVerifyBankCardBinding.agreementView, list);
            // The listener is attached after the agreements are set. Each successful reply builds
            // a new AgreementCheckedListener, which replaces the one set before.
            verifyBankCardActivity.binding.agreementView.getCheckBox()
                    .setOnCheckedChangeListener(new AgreementCheckedListener(verifyBankCardActivity));
        }
    }
}
