/*
 * Confirm action for the pay dialog that passes the stored submit model to the callback's
 * handleJump, but only when submitOnConfirm is true.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.SellerBiddingSubmitDtoModel

/**
 * 支付弹窗确认按钮动作
 *
 * BatchBidSubmitCallBackV2.showPayDialog 中的回调
 */
internal class PayDialogConfirmAction(
    private val submitOnConfirm: Boolean,
    private val callback: BatchBidSubmitCallBackV2,
    private val submitModel: SellerBiddingSubmitDtoModel
) : Function0<Unit> {
    override fun invoke() {
        // When submitOnConfirm is false, invoking this does nothing.
        if (submitOnConfirm) {
            callback.handleJump(submitModel)
        }
    }
}
