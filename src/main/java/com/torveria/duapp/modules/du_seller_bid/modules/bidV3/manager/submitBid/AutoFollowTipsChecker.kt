/*
 * Decides whether a bid needs an auto-follow price tip, and if it does, asks the seller through a
 * dialog. getHitType returns WAIT only when both auto-follow values are positive, the minimum is
 * not above the auto-follow price, and the entered price is strictly above the auto-follow price.
 * fetchHitType builds the dialog from the same tip info and suspends until a button resumes it:
 * the negative button gives NEW and the positive button gives CANCEL.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AutoFollowTipsChecker(activity: AppCompatActivity) : BaseBidChecker(activity),
    HitFetcher {
    override fun getHitType(): HitType {
        val autoFollowPriceTipInfo = bidModel?.autoFollowPriceTipInfo
        val price = viewModel.price
        // Missing tip info falls back to 0, which fails the positive checks below and yields
        // CANCEL.
        val minPrice = autoFollowPriceTipInfo?.autoFollowMinPrice ?: 0L
        val autoFollowPrice = autoFollowPriceTipInfo?.autoFollowPrice ?: 0L

        // For example, with a minimum of 100 and an auto-follow price of 150, a price of 200 gives
        // WAIT, while a price of exactly 150 gives CANCEL.
        if (minPrice > 0 && autoFollowPrice > 0 && minPrice <= autoFollowPrice && price > autoFollowPrice) {
            return HitType.WAIT
        }
        return HitType.CANCEL
    }

    override suspend fun fetchHitType(): HitType =
        suspendCancellableCoroutine { response ->
            val continuation = ResumeOnceContinuation(response)
            val dialogModel = MallDialogBasicModel(
                title = bidModel?.autoFollowPriceTipInfo?.autoFollowTipsTitle.orEmpty(),
                content = bidModel?.autoFollowPriceTipInfo?.autoFollowTips.orEmpty(),
                negativeContent = bidModel?.autoFollowPriceTipInfo?.cancelButtonText.orEmpty(),
                negativeCallback = {
                    if (continuation.isActive) {
                        // The isActive check stops a second tap, or a tap after the coroutine is
                        // cancelled, from resuming it again.
                        continuation.resume(HitType.NEW)
                    }
                },
                positiveContent = bidModel?.autoFollowPriceTipInfo?.confirmButtonText.orEmpty(),
                positiveCallback = { _, _ ->
                    if (continuation.isActive) {
                        continuation.resume(HitType.CANCEL)
                    }
                }
            )
            MallDialogFactory.createDialogWithTag(activity, dialogModel)
        }
}
