/*
 * Handles the seller bid guide response for one requested price. It first shows any
 * strategy-change toast. Only if the requested price still equals the view model's price does it
 * publish the guide, mark the guide as submitted and possibly cache the guide in previousGuide or
 * guideModel.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.seller.model.NewGuideInfoModel;
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel;

/**
 * Like SellerBidGuideCallback, but it also shows a strategy-change toast and sets isGuideSubmitted.
 * It adds no error monitoring.
 */
public final class NewSellerBidGuideCallback extends ToastErrorCallback<SellerBidGuideModel> {
    /**
     * The price the request was made for; null is treated as 0, the unpriced case.
     */
    public final Long price;
    public final SellerBidVMV3 viewModel;

    public NewSellerBidGuideCallback(Long l, SellerBidVMV3 sellerBidVMV3) {
        super();
        this.price = l;
        this.viewModel = sellerBidVMV3;
    }

    @Override
    public final void onSuccess(SellerBidGuideModel o) {
        SellerBidGuideModel model = (SellerBidGuideModel) o;
        super.onSuccess(model);
        NewGuideInfoModel newGuideInfo;
        String strategyChangeToast;
        if (model != null && (newGuideInfo = model.getNewGuideInfo()) != null) {
            strategyChangeToast = newGuideInfo.getStrategyChangeToast();
        } else {
            strategyChangeToast = null;
        }
        // This runs before the staleness check, so the toast appears even for an outdated price; a
        // missing or empty text shows nothing.
        if (strategyChangeToast != null && strategyChangeToast.length() != 0) {
            ToastUtils.show(strategyChangeToast);
        }
        Long price = this.price;
        long priceValue = price != null ? price.longValue() : 0L;
        SellerBidVMV3 viewModel = this.viewModel;
        // Ignore responses for a price that is no longer the current one
        if (priceValue == viewModel.getPrice()) {
            viewModel.getGuideLiveData().setValue(model);
            // Set whenever the price matches, even when the model is null.
            viewModel.setGuideSubmitted(true);
            // Each slot keeps only its first guide that has a strategy, and later responses never
            // overwrite it. A priced request such as 500 fills previousGuide, a price of 0 or null
            // fills guideModel, and a negative price fills neither.
            if (priceValue > 0L && viewModel.previousGuide == null
                    && model != null && model.getBidGuideStrategy() != null) {
                viewModel.previousGuide = model;
            }
            if (priceValue == 0L && viewModel.guideModel == null
                    && model != null && model.getBidGuideStrategy() != null) {
                viewModel.guideModel = model;
            }
        }
    }
}
