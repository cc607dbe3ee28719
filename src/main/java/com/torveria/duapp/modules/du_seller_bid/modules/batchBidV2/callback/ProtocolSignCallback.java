/*
 * Resubmits the batch bid after a successful protocol signature; otherwise shows a toast.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.helper.SignResultListener;

/**
 * 协议签署结果监听
 */
public final class ProtocolSignCallback implements SignResultListener {

    public final BatchBidSubmitCallBackV2 submitCallBack;

    public final String message;

    public ProtocolSignCallback(BatchBidSubmitCallBackV2 submitCallBack, String message) {
        this.submitCallBack = submitCallBack;
        this.message = message;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            submitCallBack.submitBatch(null, null);
        } else {
            String message = this.message;
            // A null message falls back to a fixed prompt asking the user to sign the latest
            // protocol. Submission is not retried on this path.
            ToastUtils.showToast(message == null ? "请签署最新协议后继续出价" : message);
        }
    }
}
