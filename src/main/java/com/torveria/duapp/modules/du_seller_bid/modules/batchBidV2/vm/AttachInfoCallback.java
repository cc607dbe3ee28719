/*
 * Handles the response to a batch attach info request by publishing the reminder aggregation it
 * carries to the batch bid view model's remindLiveData; error toasts come from the
 * ToastErrorCallback base class.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchAttachInfo;

public final class AttachInfoCallback extends ToastErrorCallback<BatchAttachInfo> {
    public final BatchBidViewModelV2 viewModel;

    public AttachInfoCallback(BatchBidViewModelV2 batchBidViewModelV2) {
        this.viewModel = batchBidViewModelV2;
    }

    @Override
    public final void onSuccess(BatchAttachInfo batchAttachInfo) {
        final BatchBidViewModelV2 batchBidViewModelV2 = this.viewModel;
        super.onSuccess(batchAttachInfo);
        // A null response still sets remindLiveData, to null, so observers are told that any
        // earlier reminder is gone rather than left showing it.
        batchBidViewModelV2.remindLiveData.setValue(batchAttachInfo != null ? batchAttachInfo.getRemindAggregation() : null);
    }
}
