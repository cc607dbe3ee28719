/*
 * Handles the user cancelling payment for a seller bid. It posts a BidPayCancelEvent, opens the
 * bid detail page for this bidding number through ARouter, and then finishes the bid activity.
 * Navigation uses the activity as its context before finish is called on it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import events.EventDispatcher;

import bidevent.BidPayCancelEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback;
import com.torveria.duapp.modules.router.service.IPayService;

public final class BidPayCancelCallback implements IPayService.CancelListener {
   public final BidSubmitCallBackV3 submitCallBack;
   /**
    * Passed as the sellerBiddingNo extra to the detail route. It is not checked for null or empty
    * here.
    */
   public final String sellerBiddingNo;

   public BidPayCancelCallback(BidSubmitCallBackV3 submitCallBack, String sellerBiddingNo) {
      this.submitCallBack = submitCallBack;
      this.sellerBiddingNo = sellerBiddingNo;
   }

   @Override
   public final void onCancel() {
      EventDispatcher.getInstance().post(new BidPayCancelEvent());
      ActivityViewCallback callBack = this.submitCallBack;
      AppCompatActivity activity = callBack.activity;
      // Along with the bidding number, the detail page receives subStatus 0, temporaryDisable
      // false and fromBidSuccess true.
      ARouter.getInstance().build("/order/bid/detail")
            .withString("sellerBiddingNo", this.sellerBiddingNo)
            .withInt("subStatus", 0)
            .withBoolean("temporaryDisable", false)
            .withBoolean("fromBidSuccess", true)
            .navigation(activity);
      Activity hostActivity = callBack.activity;
        // onPreFinish is called right before finish, with the submit callback's class name and a
        // lambda name passed as strings.
        ActivityAop.onPreFinish(hostActivity, "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback.BidSubmitCallBackV3", "showPayDialog$lambda$4");
        hostActivity.finish();
   }
}
