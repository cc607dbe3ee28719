/*
 * Resubmits the batch with true first and the stored flag second, the mirror of
 * SubmitBatchAfterAgreement.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

class SubmitBatchAfterRisk(
    private val callback: BatchBidSubmitCallBackV2,
    private val agreed: Boolean?,
) : Function0<Unit> {
    override fun invoke() {
        callback.submitBatch(true, agreed)
    }
}
