package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback;

import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.SellerBiddingSubmitDtoModel;
import com.torveria.duapp.modules.router.service.IPayService;

/**
 * 支付结果监听，延迟 500ms 后处理结果
 */
public final class PayCallback implements IPayService.ResultCallback {

    public final BatchBidSubmitCallBackV2 submitCallBack;

    public final SellerBiddingSubmitDtoModel submitModel;

    public PayCallback(BatchBidSubmitCallBackV2 submitCallBack, SellerBiddingSubmitDtoModel submitModel) {
        this.submitCallBack = submitCallBack;
        this.submitModel = submitModel;
    }

    @Override
    public final void onResult(boolean success) {
        BatchBidSubmitCallBackV2 callBack = submitCallBack;
        SellerBiddingSubmitDtoModel model = submitModel;
        // Success and failure both wait 500 ms through runDelayed on callBack, carrying the flag
        // and the submit model.
        LifecycleExtensionKt.runDelayed(callBack, 500L, new BatchBidSubmitCallBackV2$showPayDialog$1$1(success, callBack, model));
    }
}
