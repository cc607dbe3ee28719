/*
 * Returns the batch submit flow to idle by clearing the submitting flag and then resetting the
 * submit check manager.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

class ResetSubmitState(
    private val callback: BatchBidSubmitCallBackV2,
) : Function0<Unit> {
    override fun invoke() {
        with(callback) {
            viewModel.isSubmitting = false
            (submitCheckManager.value).reset()
        }
    }
}
