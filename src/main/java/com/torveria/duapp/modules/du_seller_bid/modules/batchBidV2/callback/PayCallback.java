package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback;

import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.SellerBiddingSubmitDtoModel;
import com.torveria.duapp.modules.router.service.IPayService;

import kotlin.Unit;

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
        // Success and failure both wait 500 ms through runDelayed on callBack. A paid bid then goes
        // on as an unpaid success does (handleJump for merchant type zero); anything else ends on
        // bid list tab 0, as a cancelled payment does.
        ViewExtensionsKt.runDelayed(callBack, 500L, () -> {
            if (success && callBack.getViewModel().isMerchantTypeZero()) {
                callBack.handleJump(model);
            } else {
                callBack.navigateToBidList(0);
                callBack.getActivity().finish();
            }
            return Unit.INSTANCE;
        });
    }
}
