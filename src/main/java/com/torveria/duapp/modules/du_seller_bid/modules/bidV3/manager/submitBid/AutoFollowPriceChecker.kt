/*
 * Gates bid submission on an automatic price-following check. getHitType answers synchronously:
 * WAIT when the saved auto-follow settings have a true status, and CANCEL otherwise. fetchHitType
 * asks the server through SellerBidFacade, sending the SKU, its saved lower limit and the entered
 * price. It then suspends until the callback reports whether a prompt is needed.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.common.AutoFollowPriceCallback
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 自动跟价出价检查
 */
class AutoFollowPriceChecker(activity: AppCompatActivity) : BaseBidChecker(activity), HitFetcher {
    override fun getHitType(): HitType {
        return if (viewModel.savedAutoFollowPrice?.status == true) {
            HitType.WAIT
        } else {
            HitType.CANCEL
        }
    }

    /**
     * Wrapping the continuation in ResumeOnceContinuation and checking isActive stops a late or
     * repeated callback from resuming a finished or cancelled coroutine.
     */
    override suspend fun fetchHitType(): HitType {
        return suspendCancellableCoroutine { cont ->
            val safeContinuation = ResumeOnceContinuation(cont)
            val saleType = "" to viewModel.bidParams.skuId
            // A SKU without a saved lower limit is sent with 0.
            val lowLimitPrice =
                viewModel.savedAutoFollowPrice?.lowerLimitMap?.get(viewModel.bidParams.skuId)?.toLong() ?: 0L
            val params = mutableListOf(
                mapOf(
                    saleType,
                    Pair("lowerLimitPrice", lowLimitPrice),
                    Pair("bidPrice", viewModel.price)
                )
            )
            // A single request entry is built for the current SKU. The follow type and bidding
            // type go along with it, and both may be null or unset.
            SellerBidFacade.checkAutoFollowPrice(
                params,
                viewModel.savedAutoFollowPrice?.followType,
                viewModel.bidParams.biddingType,
                AutoFollowPriceCallback(activity) { needShow ->
                    if (safeContinuation.isActive) {
                        // The mapping is inverted: needShow true yields CANCEL, and false yields
                        // NEW.
                        val isHit = if (needShow) {
                            HitType.CANCEL
                        } else {
                            HitType.NEW
                        }
                        safeContinuation.resume(isHit)
                    }
                }.withoutToast()
            )
        }
    }
}
