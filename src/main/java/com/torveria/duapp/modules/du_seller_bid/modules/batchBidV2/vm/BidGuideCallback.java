/*
 * Publishes a seller bid guide response to a SKU view model's guideLiveData when the callback's
 * skuId, with null read as 0, still equals getLimitPrice(). It also keeps the first guide that has
 * a bid guide strategy in one of two slots: initialGuide for a positive skuId and guideModel for a
 * skuId of 0.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel;

public final class BidGuideCallback extends ToastErrorCallback<SellerBidGuideModel> {
    public final Long skuId;
    public final BatchBidSkuViewModelV2 viewModel;

    public BidGuideCallback(BatchBidSkuViewModelV2 batchBidSkuViewModelV2, Long l) {
        this.skuId = l;
        this.viewModel = batchBidSkuViewModelV2;
    }

    @Override
    public final void onSuccess(SellerBidGuideModel sellerBidGuideModel) {
        final BatchBidSkuViewModelV2 batchBidSkuViewModelV2 = this.viewModel;
        super.onSuccess(sellerBidGuideModel);
        Long l = this.skuId;
        if ((l != null ? l : 0L) == batchBidSkuViewModelV2.getLimitPrice()) {
            batchBidSkuViewModelV2.guideLiveData.setValue(sellerBidGuideModel);
            // Each slot is filled only while it is still null, so later responses never replace
            // it, and a response without a strategy is never stored. A negative skuId fills
            // neither slot.
            if ((l != null ? l : 0L) > 0 && batchBidSkuViewModelV2.initialGuide == null && sellerBidGuideModel != null && sellerBidGuideModel.getBidGuideStrategy() != null) {
                batchBidSkuViewModelV2.initialGuide = sellerBidGuideModel;
            }
            if ((l != null ? l : 0L) == 0 && batchBidSkuViewModelV2.guideModel == null) {
                if ((sellerBidGuideModel != null ? sellerBidGuideModel.getBidGuideStrategy() : null) != null) {
                    batchBidSkuViewModelV2.guideModel = sellerBidGuideModel;
                }
            }
        }
    }
}
