/*
 * Request callback for the seller's income list that stores the result in the view model and
 * merges it into the current sale info. A null list goes only to the base class. Otherwise the
 * list is set on the income LiveData. When a sale-info pair is stored, its SellerCenterSaleInfo is
 * updated with applyIncome and pushed back through updateSaleInfoValue.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm;

import androidx.lifecycle.MutableLiveData;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerSelectIncomeInfoModel;

import java.util.List;

import kotlin.Pair;

public final class IncomeInfoCallback extends ToastErrorCallback<List<SellerSelectIncomeInfoModel>> {
    public final SellerSelectSkuViewModel viewModel;

    public IncomeInfoCallback(SellerSelectSkuViewModel sellerSelectSkuViewModel) {
        super(sellerSelectSkuViewModel);
        this.viewModel = sellerSelectSkuViewModel;
    }

    @Override
    public final void onSuccess(List<SellerSelectIncomeInfoModel> list) {
        super.onSuccess(list);
        MutableLiveData<List<SellerSelectIncomeInfoModel>> MutableLiveData = this.viewModel.getIncomeInfoLiveData();
        boolean z = false;
        if (list != null) {
            MutableLiveData.setValue(list);
            Pair pair = (Pair) this.viewModel.getSaleInfoLiveData().getValue();
            // applyIncome runs only when both the pair and its second element exist. The later
            // update still runs when the pair's second element is null, and passes that null on.
            if (!(pair == null || ((SellerCenterSaleInfo) pair.getSecond()) == null)) {
                SellerCenterSaleInfo sellerCenterSaleInfo = (SellerCenterSaleInfo) pair.getSecond();
                SellerSelectSkuViewModel.applyIncome(sellerCenterSaleInfo, list);
            }
            if (pair != null) {
                z = true;
            }
            // Sale info is refreshed whenever a list arrives and a pair is stored.
            if (z) {
                SellerSelectSkuViewModel.updateSaleInfoValue(this.viewModel, (SellerCenterSaleInfo) pair.getSecond());
            }
        }
    }
}
