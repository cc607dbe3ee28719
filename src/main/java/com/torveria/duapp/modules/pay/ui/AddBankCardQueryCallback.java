/*
 * Receives queried bank-card information for the add-card activity and stores it as the activity's
 * cardInfo. It then fills the read-only fields from that value and shows the agreement section
 * with the model's agreement list and button text.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.pay.model.QueryBankCardInfoModel;

import java.util.List;

public final class AddBankCardQueryCallback extends ProgressDialogCallback<QueryBankCardInfoModel> {
    public final AddBankCardActivity activity;

    public AddBankCardQueryCallback(AddBankCardActivity addBankCardActivity) {
        super(addBankCardActivity, false);
        this.activity = addBankCardActivity;
    }

    @Override
    public final void onSuccess(QueryBankCardInfoModel o) {
        QueryBankCardInfoModel it = o;
        super.onSuccess(it);
        AddBankCardActivity addBankCardActivity = this.activity;
        // cardInfo must be assigned before initReadonlyFields runs, because that static helper
        // takes only the activity. A null result is stored as well, and the agreement list and
        // button text then both fall back to null.
        addBankCardActivity.cardInfo = it;
        AddBankCardActivity.initReadonlyFields(addBankCardActivity);
        AddBankCardActivity this_ = this.activity;
        List list = null;
        if (it != null) {
            list = it.getAgreementList();
        }
        String agreementButtonContent = it != null ? it.getAgreementButtonContent() : null;
        this_.showAgreement(agreementButtonContent, list);
    }
}
