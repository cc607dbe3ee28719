/*
 * Shows a pre-submit tips dialog about accessories when the product data has both a popup title
 * and popup content, and suspends the bid flow until the user answers. getHitType answers WAIT or
 * CANCEL from those two accessoriesTips fields alone. fetchHitType then fills the content with the
 * current price, logs an exposure and shows the dialog. Each button logs a click with the same
 * code and then resumes the coroutine: the negative button with NEW, the positive one with CANCEL.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker
import kotlinx.coroutines.suspendCancellableCoroutine
import trade.sensor.TradeSensorTracker

class AccessoriesTipsChecker(
    activity: AppCompatActivity
) : BaseBidChecker(activity), HitFetcher {

    override fun getHitType(): HitType {
        val content = bidModel?.spuBasicDTO?.accessoriesTips
        // Both fields must be non-null and non-empty; if either is missing the result is CANCEL
        // and no dialog is shown.
        return if (!content?.popupTitle.isNullOrEmpty() && !content?.popupContent.isNullOrEmpty()) {
            HitType.WAIT
        } else {
            HitType.CANCEL
        }
    }

    override suspend fun fetchHitType(): HitType = suspendCancellableCoroutine { c ->
        val continuation = ResumeOnceContinuation(c)
        val content = bidModel?.spuBasicDTO?.accessoriesTips
        // popupContent is used as a format string with three arguments, an empty string, the
        // formatted price and another empty string, so its second placeholder takes the price;
        // null content gives an empty string.
        val alertContent = String.format(
            content?.popupContent ?: "", "",
            PriceFormatter.formatMoneyWithFlags(viewModel.price, 3, null, false), ""
        )
        // Exposure is logged with 12 before the dialog appears; both click handlers below log with
        // 24.
        TradeSensorTracker.trackSkuBlockExposure(viewModel.spuId, viewModel.bidParams.biddingType, null, "", 12)
        MallDialogFactory.createDialogWithTag(
            activity,
            MallDialogBasicModel(
                title = content?.popupTitle,
                content = alertContent,
                negativeContent = "",
                positiveContent = "",
                negativeCallback = {
                    TradeSensorTracker.trackSkuBlockClick(
                        viewModel.spuId,
                        "",
                        viewModel.bidParams.biddingType,
                        null, "", 24
                    )
                    if (continuation.isActive) {
                        // The negative button resumes with NEW and the positive one with CANCEL.
                        continuation.resumeWith(Result.success(HitType.NEW))
                    }
                },
                positiveCallback = { _, _ ->
                    TradeSensorTracker.trackSkuBlockClick(viewModel.spuId,
                        "",
                        viewModel.bidParams.biddingType,
                        null, "", 24)
                    if (continuation.isActive) {
                        continuation.resumeWith(Result.success(HitType.CANCEL))
                    }
                },
            )
        )
    }
}
