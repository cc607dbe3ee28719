/*
 * Decides whether to show the auto-follow price tip before a batch bid is submitted, and reports
 * the user's answer. getHitType synchronously compares the first SKU's limit price with the
 * thresholds in the confirm model's autoFollowPriceTipInfo. fetchHitType suspends on a dialog
 * whose text comes from that same tip info. Both methods read viewModel.confirmModel.value at the
 * time they run.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class BatchAutoFollowTipsCheckerV2(activity: AppCompatActivity) : BaseBatchSubmitCheckerV2(activity),
    HitFetcher {

    override fun getHitType(): HitType {
            val model = viewModel.confirmModel.value
            val tipInfo = model?.spuSellerBidCommonInfo?.autoFollowPriceTipInfo
            // Every SKU's limit price is collected, but only the first one becomes currentPrice.
            // It falls back to 0 when there are no SKUs.
            val priceList = ArrayList<Long>(viewModel.skuViewModels.size).apply {
                for (item in viewModel.skuViewModels) {
                    add(item.getLimitPrice())
                }
            }

            // 本次出价
            val currentPrice = priceList.firstOrNull() ?: 0L

            // 提示临界价格
            val minPrice = tipInfo?.autoFollowMinPrice?.takeIf { it > 0 } ?: 0L
            // 提示建议价格
            val autoFollowPrice = tipInfo?.autoFollowPrice?.takeIf { it > 0 } ?: 0L

            // Non-positive or missing thresholds collapse to 0, which yields CANCEL. Example:
            // minPrice 100, autoFollowPrice 150 and currentPrice 200 give WAIT. The same
            // thresholds with currentPrice 150 give CANCEL, and so does minPrice 200 with
            // autoFollowPrice 150.
            return when {
                minPrice > 0 && minPrice <= autoFollowPrice && currentPrice > autoFollowPrice -> {
                    HitType.WAIT
                }
                else -> {
                    HitType.CANCEL
                }
            }

        }

    override suspend fun fetchHitType(): HitType {
        // The coroutine stays suspended until a button callback resumes it. A missing title, text
        // or button label becomes an empty string.
        return suspendCancellableCoroutine {
            val continuation = ResumeOnceContinuation(it)

            val model = viewModel.confirmModel.value
            val tipInfo = model?.spuSellerBidCommonInfo?.autoFollowPriceTipInfo
            MallDialogFactory.createDialogWithTag(
                activity, MallDialogBasicModel(
                    title = tipInfo?.autoFollowTipsTitle.orEmpty(),
                    content = tipInfo?.autoFollowTips.orEmpty(),
                    positiveContent = tipInfo?.confirmButtonText.orEmpty(),
                    negativeContent = tipInfo?.cancelButtonText.orEmpty(),
                    positiveCallback = { _, _ ->
                        if (continuation.isActive) {
                            // The isActive check skips resuming once the coroutine is no longer
                            // active. The positive button yields CANCEL.
                            continuation.resume(HitType.CANCEL)
                        }
                    },
                    negativeCallback = {
                        if (continuation.isActive) {
                            // The negative button yields NEW.
                            continuation.resume(HitType.NEW)
                        }
                    }
                )
            )
        }
    }
}
