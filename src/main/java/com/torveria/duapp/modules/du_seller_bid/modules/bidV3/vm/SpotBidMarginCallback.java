package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.SpotBidMarginDetailModel;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

/**
 * Applies the spot bid deposit for the price and quantity captured at request time.
 */
public final class SpotBidMarginCallback extends ToastErrorCallback<SpotBidMarginDetailModel> {
    public final long price;
    public final SellerBidVMV3 viewModel;
    public final int quantity;

    public SpotBidMarginCallback(long j, SellerBidVMV3 sellerBidVMV3, int i) {
        super();
        this.price = j;
        this.viewModel = sellerBidVMV3;
        this.quantity = i;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        SellerBidVMV3 viewModel = this.viewModel;
        // On a business error, the deposit becomes 0 and the detail is cleared, even if the price
        // has changed since the request.
        viewModel.getTotalMarginLiveData().setValue(0L);
        viewModel.getSpotMarginDetailLiveData().setValue(null);
    }

    @Override
    public final void onSuccess(SpotBidMarginDetailModel o) {
        SpotBidMarginDetailModel model = (SpotBidMarginDetailModel) o;
        super.onSuccess(model);
        SellerBidVMV3 viewModel = this.viewModel;
        long currentPrice = viewModel.getPrice();
        // Only apply the result if price and quantity are still those of the request
        if (price == currentPrice) {
            Integer value = viewModel.getQuantityLiveData().getValue();
            // A null quantity counts as 1, as the request sent it.
            int currentQuantity = value == null ? 1 : value;
            if (this.quantity == currentQuantity) {
                viewModel.getSpotMarginDetailLiveData().setValue(model);
                // A null model sets the deposit to null, not 0 as the error path does.
                viewModel.getTotalMarginLiveData().setValue(model != null ? Long.valueOf(model.getSingleDeposit()) : null);
            }
        }
    }
}
