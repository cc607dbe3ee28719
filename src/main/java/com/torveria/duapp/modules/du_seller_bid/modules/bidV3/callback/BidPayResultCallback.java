package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback;

import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;
import com.torveria.duapp.modules.router.service.IPayService;

import kotlin.Unit;

/**
 * The pay outcome is not handled here. It is posted 500 ms later to onPaySuccess, with success
 * (whether to jump to the bid detail) and the bidding number.
 */
public final class BidPayResultCallback implements IPayService.ResultCallback {
   public final BidSubmitCallBackV3 submitCallBack;
    public final String sellerBiddingNo;

   public BidPayResultCallback(BidSubmitCallBackV3 submitCallBack, String sellerBiddingNo) {
      this.submitCallBack = submitCallBack;
      this.sellerBiddingNo = sellerBiddingNo;
   }

    @Override
    public final void onResult(boolean success) {
       String sellerBiddingNo = this.sellerBiddingNo;
       BidSubmitCallBackV3 submitCallBack = this.submitCallBack;
       LifecycleExtensionKt.postDelayed(submitCallBack, 500L, () -> {
          submitCallBack.onPaySuccess(success, sellerBiddingNo);
          return Unit.INSTANCE;
       });
    }
}
