/*
 * Clears the view model's submitting flag and resets the submit check manager, so a new submission
 * can start.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

/**
 * 重置提交状态动作
 *
 * BatchBidSubmitCallBackV2.handleSubmitResult 中的回调
 */
internal class ResetSubmitAction(
    private val callback: BatchBidSubmitCallBackV2
) : Function0<Unit> {
    override fun invoke() {
        callback.viewModel.submitting = false
        callback.submitCheckManager.value.reset()
    }
}
