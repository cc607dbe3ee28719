/*
 * Resubmits the batch with the stored flag first and true second; SubmitBatchAfterRisk swaps that
 * order.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

class SubmitBatchAfterAgreement(
    private val callback: BatchBidSubmitCallBackV2,
    private val agreed: Boolean?,
) : Function0<Unit> {
    override fun invoke() {
        callback.submitBatch(agreed, true)
    }
}
