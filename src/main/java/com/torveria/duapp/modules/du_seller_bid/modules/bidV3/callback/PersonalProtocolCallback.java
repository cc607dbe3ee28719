/*
 * A DialogActionListener built from a protocol result. Its toast uses the result's sign
 * description and falls back to a fixed message when that description is null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.PersonalProtocolResult;
import com.torveria.duapp.modules.du_mall_common.helper.DialogActionListener;

/**
 * onConfirm (DialogActionListener's third event, which the protocol dialog never sends) and close
 * show the same toast. Only success resubmits, through submit(null, null).
 */
public final class PersonalProtocolCallback implements DialogActionListener {
   /**
    * Read on every onConfirm and close, so it must be non-null when those fire.
    */
   public final PersonalProtocolResult protocolResult;
   public final BidSubmitCallBackV3 submitCallBack;

   public PersonalProtocolCallback(BidSubmitCallBackV3 submitCallBack, PersonalProtocolResult protocolResult) {
      this.protocolResult = protocolResult;
      this.submitCallBack = submitCallBack;
   }

   @Override
   public final void onConfirm() {
      String signProtocolDesc = this.protocolResult.getSignProtocolDesc();
      ToastUtils.showToast(signProtocolDesc == null ? "请签署最新协议后继续出价" : signProtocolDesc);
   }

   @Override
   public final void close() {
      String signProtocolDesc = this.protocolResult.getSignProtocolDesc();
      ToastUtils.showToast(signProtocolDesc == null ? "请签署最新协议后继续出价" : signProtocolDesc);
   }

   @Override
   public final void success() {
      // Both arguments are passed as null; how submit treats them is decided in
      // BidSubmitCallBackV3.
      this.submitCallBack.submit(null, null);
   }
}
