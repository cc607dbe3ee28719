/*
 * Applies a margin detail response to one SKU's batch bid view model and reports the total
 * deposit, paired with the bid type, through the view model's price callback. A successful
 * response is used only when the callback's skuId equals getLimitPrice() and its bidType equals
 * the current count. A business error clears the margin detail and reports a deposit of 0.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.SpotBidMarginDetailModel;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class MarginDetailCallback extends ToastErrorCallback<SpotBidMarginDetailModel> {
    public final int bidType;
    public final long skuId;
    public final BatchBidSkuViewModelV2 viewModel;

    public MarginDetailCallback(long j, BatchBidSkuViewModelV2 batchBidSkuViewModelV2, int i) {
        this.skuId = j;
        this.viewModel = batchBidSkuViewModelV2;
        this.bidType = i;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        final BatchBidSkuViewModelV2 batchBidSkuViewModelV2 = this.viewModel;
        super.onBzError(simpleErrorMsg);
        // Errors are not checked against skuId or count, so any failed request resets the margin
        // detail.
        batchBidSkuViewModelV2.getMarginDetailLiveData().setValue(null);
        Function1 priceCallback = batchBidSkuViewModelV2.getPriceCallback();
        if (priceCallback != null) {
            priceCallback.invoke(TuplesKt.to(0L, Integer.valueOf(this.bidType)));
        }
    }

    @Override
    public final void onSuccess(SpotBidMarginDetailModel spotBidMarginDetailModel) {
        final BatchBidSkuViewModelV2 batchBidSkuViewModelV2 = this.viewModel;
        super.onSuccess(spotBidMarginDetailModel);
        if (this.skuId == batchBidSkuViewModelV2.getLimitPrice()) {
            Integer count = batchBidSkuViewModelV2.countLiveData.getValue();
            // Unlike BidEstimateFeeCallback, a null count is read here as 1, so a bidType of 1 is
            // accepted before countLiveData has a value.
            int currentCount = count == null ? 1 : count;
            if (this.bidType == currentCount) {
                batchBidSkuViewModelV2.getMarginDetailLiveData().setValue(spotBidMarginDetailModel);
                Function1 priceCallback = batchBidSkuViewModelV2.getPriceCallback();
                if (priceCallback != null) {
                    // A null model is published as null and reported as deposit 0, which gives the
                    // pair (0, bidType).
                    priceCallback.invoke(TuplesKt.to(Long.valueOf(spotBidMarginDetailModel != null ? spotBidMarginDetailModel.getTotalDeposit() : 0L), Integer.valueOf(this.bidType)));
                }
            }
        }
    }
}
