/*
 * Closes the host activity held by the submit callback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

class FinishAfterAgreement(
    private val callback: BatchBidSubmitCallBackV2,
) : Function0<Unit> {
    override fun invoke() {
        callback.activity.finish()
    }
}
