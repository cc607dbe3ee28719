/*
 * Stores the queried bank-card info on AddBankCardActivity and then has the activity initialise
 * its read-only fields.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.pay.model.QueryBankCardInfoModel;

public final class QueryBankCardCallback extends ProgressDialogCallback<QueryBankCardInfoModel> {
    public final AddBankCardActivity activity;

    public QueryBankCardCallback(AddBankCardActivity addBankCardActivity) {
        super(addBankCardActivity, false);
        this.activity = addBankCardActivity;
    }

    @Override
    public final void onSuccess(QueryBankCardInfoModel obj) {
        QueryBankCardInfoModel queryBankCardInfoModel = (QueryBankCardInfoModel) obj;
        super.onSuccess(queryBankCardInfoModel);
        // The model is stored before initReadonlyFields is called with the activity. A null body
        // is stored too and overwrites any earlier cardInfo.
        this.activity.cardInfo = queryBankCardInfoModel;
        AddBankCardActivity.initReadonlyFields(this.activity);
    }
}
