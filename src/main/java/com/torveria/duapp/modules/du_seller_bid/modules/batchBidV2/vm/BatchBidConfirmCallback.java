/*
 * Receives the batch bid confirmation result while a progress dialog runs. When the result lists
 * SKUs, it stores that list in the shared BatchBidControlData and passes the control data to
 * BatchBidViewModelV2.handlePageAction so the page can act on it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmModelV2;

import java.util.Collection;

import app.telravik.BatchBidControlData;

public final class BatchBidConfirmCallback extends ProgressDialogCallback<BatchBidConfirmModelV2> {
    public final BatchBidControlData controlData;
    public final BatchBidViewModelV2 viewModel;

    public BatchBidConfirmCallback(AppCompatActivity appCompatActivity, BatchBidControlData batchBidControlData, BatchBidViewModelV2 batchBidViewModelV2) {
        super(appCompatActivity, false);
        this.controlData = batchBidControlData;
        this.viewModel = batchBidViewModelV2;
    }

    @Override
    public final void onSuccess(BatchBidConfirmModelV2 batchBidConfirmModelV2) {
        final BatchBidViewModelV2 batchBidViewModelV2 = this.viewModel;
        super.onSuccess(batchBidConfirmModelV2);
        Collection collection = batchBidConfirmModelV2 != null ? batchBidConfirmModelV2.getSkuSellerBiddingConfirmDTOList() : null;
        // An empty or missing SKU list leaves controlData untouched and starts no page action.
        if (collection != null && !collection.isEmpty()) {
            this.controlData.skuList = batchBidConfirmModelV2.getSkuSellerBiddingConfirmDTOList();
            // This call must come after skuList is assigned, because handlePageAction receives the
            // same controlData object and reads the list from it.
            BatchBidViewModelV2.handlePageAction(batchBidViewModelV2, this.controlData);
        }
    }
}
