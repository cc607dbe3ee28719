/*
 * Callback for the detainment text request. On success the base ToastErrorCallback handles the
 * response first, and then the DetainmentTextInfo is published to the view model's detainment
 * LiveData.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.noback.model.DetainmentTextInfo;

public final class DetainmentTextCallback extends ToastErrorCallback<DetainmentTextInfo> {
    public final SellerBidVMV3 viewModel;

    public DetainmentTextCallback(SellerBidVMV3 sellerBidVMV3) {
        super();
        this.viewModel = sellerBidVMV3;
    }

    @Override
    public final void onSuccess(DetainmentTextInfo detainmentTextInfo) {
        super.onSuccess(detainmentTextInfo);
        // The response is published as received, so a null one also reaches observers.
        this.viewModel.getDetainmentLiveData().setValue(detainmentTextInfo);
    }
}
