/*
 * Adapts a nullable cancel callback into a no-argument function that runs it only when it is
 * non-null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

/**
 * 取消回调动作
 *
 * BatchBidSubmitCallBackV2.showDialogWithCancel 中的回调
 */
internal class CancelCallbackAction(private val onCancel: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        onCancel?.invoke()
    }
}
