/*
 * Runs the post-submit checks in order: the risk check with the first flag, then the agreement
 * check with the second. The submit result is handled only when checkRisk returns true and
 * checkAgreementAfterSubmit returns false.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.SellerBiddingSubmitDtoModel

class SubmitResultCheck(
    private val callback: BatchBidSubmitCallBackV2,
    private val submitModel: SellerBiddingSubmitDtoModel,
    private val firstFlag: Boolean?,
    private val secondFlag: Boolean?,
) : Function0<Unit> {
    override fun invoke() {
        with(callback) {
            if (checkRisk(submitModel.toastInfo, firstFlag)) {
                if (!checkAgreementAfterSubmit(submitModel, secondFlag)) {
                    handleSubmitResult(submitModel)
                }
            }
        }
    }
}
