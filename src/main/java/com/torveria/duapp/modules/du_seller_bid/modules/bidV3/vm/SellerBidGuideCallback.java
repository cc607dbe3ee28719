/*
 * Handles the seller bid guide request for one price. On a business error the base class handles
 * it first, then a new_seller_bid_guide_error event goes to the mall monitor with the bid
 * parameters, the requested price and the error code and message. On success a stale response is
 * ignored. Otherwise the guide is published to the view model's guide LiveData and the first guide
 * with a strategy is cached.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class SellerBidGuideCallback extends ToastErrorCallback<SellerBidGuideModel> {
    /**
     * The requested price, compared with the view model's price on success; null counts as 0.
     */
    public final Long price;
    public final SellerBidVMV3 viewModel;

    public SellerBidGuideCallback(Long l, SellerBidVMV3 sellerBidVMV3) {
        super();
        this.price = l;
        this.viewModel = sellerBidVMV3;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // The error path only reports to the monitor and leaves the guide LiveData and cached
        // guides unchanged.
        super.onBzError(simpleErrorMsg);
        BM.SectionLogger monitor = BM.mall();
        SellerBidVMV3 viewModel = this.viewModel;
        // Every value is sent as a string, and bidV2 is always "1". A null price becomes "null"
        // through String.valueOf. The error code and message pass through toSafeString, which
        // receives null when simpleErrorMsg is null.
        monitor.report("new_seller_bid_guide_error",
                MapsKt.mapOf(TuplesKt.to("from", String.valueOf(viewModel.bidParams.source)),
                TuplesKt.to("biddingType", String.valueOf(viewModel.bidParams.biddingType)),
                TuplesKt.to("price", String.valueOf(price)),
                TuplesKt.to("bidNo", String.valueOf(viewModel.bidParams.bidNo)),
                TuplesKt.to("skuId", String.valueOf(viewModel.bidParams.skuId)),
                TuplesKt.to("errorCode", StringExtensionsKt.toSafeString(
                        simpleErrorMsg != null ? Integer.valueOf(simpleErrorMsg.code) : null)),
                TuplesKt.to("errorMsg", StringExtensionsKt.toSafeString(
                        simpleErrorMsg != null ? simpleErrorMsg.msg : null)),
                TuplesKt.to("bidV2", "1")));
    }

    @Override
    public final void onSuccess(SellerBidGuideModel o) {
        SellerBidGuideModel model = (SellerBidGuideModel) o;
        super.onSuccess(model);
        Long price = this.price;
        long priceValue = price != null ? price.longValue() : 0L;
        SellerBidVMV3 viewModel = this.viewModel;
        // Ignore responses for a price that is no longer the current one
        if (priceValue == viewModel.getPrice()) {
            // Published even when the model is null, replacing the previous value for observers.
            viewModel.getGuideLiveData().setValue(model);
            // Keep the first guide with a strategy, separately for a priced and an unpriced request
            if (priceValue > 0L && viewModel.previousGuide == null
                    && model != null && model.getBidGuideStrategy() != null) {
                viewModel.previousGuide = model;
            }
            // A requested price of 0 or null fills guideModel. For example, matching responses for
            // 0 and then 300 fill guideModel and then previousGuide, and a second priced response
            // leaves previousGuide as it was.
            if (priceValue == 0L && viewModel.guideModel == null
                    && model != null && model.getBidGuideStrategy() != null) {
                viewModel.guideModel = model;
            }
        }
    }
}
