package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.SpotBidMarginDetailModel;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

/**
 * Applies the spot bid deposit for the price and price mode captured at request time.
 */
public final class SpotBidMarginCallback extends ToastErrorCallback<SpotBidMarginDetailModel> {
    public final long price;
    public final SellerBidVMV3 viewModel;
    public final int priceMode;

    public SpotBidMarginCallback(long j, SellerBidVMV3 sellerBidVMV3, int i) {
        super();
        this.price = j;
        this.viewModel = sellerBidVMV3;
        this.priceMode = i;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        SellerBidVMV3 viewModel = this.viewModel;
        // On a business error, the deposit becomes 0 and the detail is cleared, even if the price
        // has changed since the request.
        viewModel.singleDeposit.setValue(0L);
        viewModel.spotBidMarginDetail.setValue(null);
    }

    @Override
    public final void onSuccess(SpotBidMarginDetailModel o) {
        SpotBidMarginDetailModel model = (SpotBidMarginDetailModel) o;
        super.onSuccess(model);
        SellerBidVMV3 viewModel = this.viewModel;
        long currentPrice = viewModel.getCurrentPrice();
        // Only apply the result if price and mode are still those of the request
        if (price == currentPrice) {
            Integer value = viewModel.currentPriceMode.getValue();
            // A null mode counts as mode 1, so a request made in mode 1 still applies.
            int currentMode = value == null ? 1 : value;
            if (this.priceMode == currentMode) {
                viewModel.spotBidMarginDetail.setValue(model);
                // A null model sets the deposit to null, not 0 as the error path does.
                viewModel.singleDeposit.setValue(model != null ? Long.valueOf(model.getSingleDeposit()) : null);
            }
        }
    }
}
