/*
 * Handles the bank card info query made from the pay selector dialog. Its loading calls bracket
 * the request, and the reply's agreement description and list are passed to the dialog. A business
 * error clears the agreement with two nulls, so the dialog is updated on both success and error.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.pay.model.QueryBankCardInfoModel;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class PaySelectorQueryCallback extends ToastErrorCallback<QueryBankCardInfoModel> {

    public final PaySelectorDialog dialog;

    public PaySelectorQueryCallback(PaySelectorDialog paySelectorDialog) {
        super(paySelectorDialog);
        this.dialog = paySelectorDialog;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        int flag = PaySelectorDialog.DEFAULT_FLAG;
        this.dialog.setBankCardAgreement(null, null);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        int flag = PaySelectorDialog.DEFAULT_FLAG;
        this.dialog.showLoading2();
    }

    @Override
    public void onStart() {
        super.onStart();
        PaySelectorDialog.showLoading(this.dialog);
    }

    @Override
    public void onSuccess(QueryBankCardInfoModel queryBankCardInfoModel) {
        super.onSuccess(queryBankCardInfoModel);
        // A null reply gives null for both values, which is the same call the dialog gets on a
        // business error.
        String agreementDesc = queryBankCardInfoModel != null ? queryBankCardInfoModel.getAgreementDesc() : null;
        List agreementList = queryBankCardInfoModel != null ? queryBankCardInfoModel.getAgreementList() : null;
        int flag = PaySelectorDialog.DEFAULT_FLAG;
        this.dialog.setBankCardAgreement(agreementDesc, agreementList);
    }
}
