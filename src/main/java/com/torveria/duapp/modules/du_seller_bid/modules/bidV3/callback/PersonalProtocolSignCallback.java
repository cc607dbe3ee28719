/*
 * Reports the outcome of signing a protocol. A signed result resubmits the bid with submit(null,
 * null). An unsigned one toasts the protocol's sign description, or a fixed message when that
 * description is null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.PersonalProtocolResult;
import com.torveria.duapp.modules.du_mall_common.helper.SignResultListener;

public final class PersonalProtocolSignCallback implements SignResultListener {
   public final BidSubmitCallBackV3 submitCallBack;
    public final PersonalProtocolResult protocolResult;

   public PersonalProtocolSignCallback(BidSubmitCallBackV3 submitCallBack, PersonalProtocolResult protocolResult) {
      this.submitCallBack = submitCallBack;
      this.protocolResult = protocolResult;
   }

    @Override
    public final void onResult(boolean signed) {
       if (signed) {
          this.submitCallBack.submit(null, null);
       } else {
          // protocolResult is read only on the unsigned path, so a signed result never touches it.
          String signProtocolDesc = this.protocolResult.getSignProtocolDesc();
          ToastUtils.showToast(signProtocolDesc == null ? "请签署最新协议后继续出价" : signProtocolDesc);
       }
    }
}
