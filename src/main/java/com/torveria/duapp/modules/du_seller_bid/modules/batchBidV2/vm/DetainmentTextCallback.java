/*
 * Stores a successful detainment text response in the batch bid view model's detainmentText live
 * data after the base class's success handling; failures are left to ToastErrorCallback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.noback.model.DetainmentTextInfo;

public final class DetainmentTextCallback extends ToastErrorCallback<DetainmentTextInfo> {
    public final BatchBidViewModelV2 viewModel;

    public DetainmentTextCallback(BatchBidViewModelV2 batchBidViewModelV2) {
        this.viewModel = batchBidViewModelV2;
    }

    @Override
    public final void onSuccess(DetainmentTextInfo detainmentTextInfo) {
        final BatchBidViewModelV2 batchBidViewModelV2 = this.viewModel;
        super.onSuccess(detainmentTextInfo);
        // A null response is stored as it is and replaces any earlier text.
        batchBidViewModelV2.detainmentText.setValue(detainmentTextInfo);
    }
}
