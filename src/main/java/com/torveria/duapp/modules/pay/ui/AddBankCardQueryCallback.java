package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.pay.model.QueryBankCardInfoModel;

import java.util.List;

public final class AddBankCardQueryCallback extends ProgressDialogCallback {
    public final AddBankCardActivity activity;

    public AddBankCardQueryCallback(AddBankCardActivity addBankCardActivity) {
        super(addBankCardActivity, false);
        this.activity = addBankCardActivity;
    }

    @Override
    public final void onSuccess(Object o) {
        QueryBankCardInfoModel it = (QueryBankCardInfoModel) o;
        super.onSuccess(it);
        AddBankCardActivity addBankCardActivity = this.activity;
        // `cardInfo` is assigned before the read-only fields are initialised.
        addBankCardActivity.cardInfo = it;
        AddBankCardActivity.access$initReadonlyFields(addBankCardActivity);
        AddBankCardActivity this_ = this.activity;
        List list = null;
        if (it != null) {
            list = it.getAgreementList();
        }
        String agreementButtonContent = it != null ? it.getAgreementButtonContent() : null;
        this_.showAgreement(agreementButtonContent, list);
    }
}
