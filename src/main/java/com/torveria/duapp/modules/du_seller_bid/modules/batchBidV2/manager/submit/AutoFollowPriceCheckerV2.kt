/*
 * Checks auto-follow pricing on submit in two steps. getHitType only screens on the saved
 * setting's status. fetchHitType gathers the enabled per-SKU lower limits, pairs each with its bid
 * price, asks the server, and turns the boolean answer into CANCEL or NEW.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.common.AutoFollowPriceCallback
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Submit check for auto-follow pricing: getHitType returns WAIT, and the server check in fetchHitType()
 * decides the result.
 */
class AutoFollowPriceCheckerV2(
    activity: AppCompatActivity
) : BaseBatchSubmitCheckerV2(activity), HitFetcher {

    override fun getHitType(): HitType {
        return if (viewModel.savedAutoFollowPrice?.status == true) HitType.WAIT else HitType.CANCEL
    }

    override suspend fun fetchHitType(): HitType {
        val cache = viewModel.savedAutoFollowPrice ?: return HitType.CANCEL

        // Each entry maps skuId, lowerLimitPrice and bidPrice. SKUs without a matching enabled
        // limit are left out, so the list can be empty, and a missing autoFollowPrice is sent as
        // 0.
        val follows = mutableListOf<Map<String, Long>>()
        viewModel.skuViewModels.forEach { skuModel ->
            val limit = cache.lowerLimitList?.find { it.skuId == skuModel.getSkuId() }
            if (limit?.status == true) {
                follows.add(
                    mapOf(
                        Pair("skuId", skuModel.getSkuId()),
                        Pair("lowerLimitPrice", limit.autoFollowPrice ?: 0L),
                        Pair("bidPrice", skuModel.getLimitPrice())
                    )
                )
            }
        }

        // 校验结果为 true 时不命中，否则命中
        return suspendCancellableCoroutine { continuation ->
            SellerBidFacade.checkAutoFollowPrice(
                followPrices = follows,
                followType = cache.followType,
                sellerBiddingTypeId = viewModel.getBiddingType(),
                callback = AutoFollowPriceCallback(activity) {
                    // The coroutine resumes only when this callback runs; if it never runs,
                    // fetchHitType stays suspended until it is cancelled.
                    if (it) {
                        continuation.resume(HitType.CANCEL)
                    } else {
                        continuation.resume(HitType.NEW)
                    }
                }.withoutToast()
            )
        }
    }
}
