/*
 * Loads the bound bank cards into the card list screen. A null model or an empty card list
 * switches the screen to its empty state; otherwise the adapter receives the cards. The base
 * loading callback is constructed with true and gets the response before this class acts on it.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.pay.model.BoundAndRecommendBankModel;

import java.util.Collection;
import java.util.List;

public final class BankCardListCallback extends LoadingRequestCallback<BoundAndRecommendBankModel> {
    public final PayBankCardListActivity activity;

    public BankCardListCallback(PayBankCardListActivity payBankCardListActivity) {
        super(payBankCardListActivity, true);
        this.activity = payBankCardListActivity;
    }

    @Override
    public final void onSuccess(BoundAndRecommendBankModel result) {
        BoundAndRecommendBankModel boundAndRecommendBankModel = (BoundAndRecommendBankModel) result;
        List<BankCardInfo> list;
        super.onSuccess(boundAndRecommendBankModel);
        if (boundAndRecommendBankModel != null) {
            list = boundAndRecommendBankModel.getCards();
        } else {
            list = null;
        }
        Collection<BankCardInfo> collection = (Collection) list;
        PayBankCardListActivity payBankCardListActivity = this.activity;
        // A missing model and a model with no cards both end here, so the adapter keeps whatever
        // items it already held.
        if (collection == null || collection.isEmpty()) {
            payBankCardListActivity.showEmpty();
            return;
        }
        // onLoadMore is called before the items are set, and the adapter then gets the same list
        // object the model returned.
        payBankCardListActivity.onLoadMore();
        payBankCardListActivity.bankCardAdapter.setItems(list);
    }
}
