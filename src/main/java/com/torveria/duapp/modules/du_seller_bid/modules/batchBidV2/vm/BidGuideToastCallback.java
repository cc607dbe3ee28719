/*
 * Handles a seller bid guide response like BidGuideCallback, but also shows a strategy-change
 * toast and marks the guide as shown. The toast depends on the page-level BatchBidViewModelV2
 * returned by viewModelProvider: it appears only while that model's initialized flag is true, and
 * the flag is then set to false. As a result, at most one toast appears until something sets the
 * flag again. The guide is published and stored only when the skuId, with null read as 0, equals
 * getLimitPrice().
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.seller.model.NewGuideInfoModel;
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel;

import kotlin.jvm.functions.Function0;

public final class BidGuideToastCallback extends ToastErrorCallback<SellerBidGuideModel> {
    public final Long skuId;
    public final BatchBidSkuViewModelV2 viewModel;

    public BidGuideToastCallback(BatchBidSkuViewModelV2 batchBidSkuViewModelV2, Long l) {
        this.viewModel = batchBidSkuViewModelV2;
        this.skuId = l;
    }

    @Override
    public final void onSuccess(SellerBidGuideModel sellerBidGuideModel) {
        final BatchBidSkuViewModelV2 batchBidSkuViewModelV2 = this.viewModel;
        super.onSuccess(sellerBidGuideModel);
        NewGuideInfoModel guideInfo = sellerBidGuideModel != null ? sellerBidGuideModel.getNewGuideInfo() : null;
        String strategyChangeToast = guideInfo != null ? guideInfo.getStrategyChangeToast() : null;
        // Null or empty toast text skips the toast and leaves initialized unchanged.
        if (!(strategyChangeToast == null || strategyChangeToast.length() == 0)) {
            Function0<BatchBidViewModelV2> viewModelProvider = batchBidSkuViewModelV2.viewModelProvider;
            BatchBidViewModelV2 batchBidViewModelV2;
            // A missing provider, a null model, or an initialized flag that is already false all
            // skip the toast.
            if (!(viewModelProvider == null || (batchBidViewModelV2 = viewModelProvider.invoke()) == null || !batchBidViewModelV2.initialized)) {
                ToastUtils.showToast(strategyChangeToast);
                batchBidSkuViewModelV2.viewModelProvider.invoke().initialized = false;
            }
        }
        Long l = this.skuId;
        if ((l != null ? l : 0L) == batchBidSkuViewModelV2.getLimitPrice()) {
            batchBidSkuViewModelV2.guideLiveData.setValue(sellerBidGuideModel);
            // setGuideShown(true) runs only for a matching response, whereas the toast above does
            // not depend on the skuId check.
            batchBidSkuViewModelV2.setGuideShown(true);
            // As in BidGuideCallback, each slot is filled once and only with a guide that has a
            // strategy.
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
