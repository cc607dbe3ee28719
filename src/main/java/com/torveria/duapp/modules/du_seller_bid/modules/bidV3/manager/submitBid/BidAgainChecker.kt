package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker
import kotlinx.coroutines.suspendCancellableCoroutine
import app.router.RouterHelper
import kotlin.coroutines.resume

class BidAgainChecker(activity: AppCompatActivity) : BaseBidChecker(activity),
    HitFetcher {
    override fun getHitType(): HitType {
        // Bid type 5 prompts the same way as a bid-again.
        if (viewModel.isBidAgain() || viewModel.bidParams.biddingType == 5) return HitType.WAIT
        return HitType.CANCEL
    }

    override suspend fun fetchHitType(): HitType =
        suspendCancellableCoroutine { response ->
            val continuation = ResumeOnceContinuation(response)

            var dialogType: MallDialogType = MallDialogType.NORMAL
            var textHyperlinks: List<TextHyperlinkModel>? = null

            val partialLimitMessageInfo = bidModel?.afterSaleDTO?.productAfterSales?.productAfterSalesDetail?.partialLimitMessageInfo
            val isSpecificPriceSell = viewModel.isSpecificPriceSell()
            var displayText: String = ""
            // The partial-limit text is used only for a specific-price sale with a positive
            // current price and a non-empty template. Otherwise the plain price confirmation is
            // shown.
            if (isSpecificPriceSell && viewModel.price > 0 && !partialLimitMessageInfo?.popupText.isNullOrEmpty()) {

                val popupText = partialLimitMessageInfo?.popupText ?: ""

                //当前是否存在求购价高于当前价格的求购单
                val bidEstimateFeeModel = viewModel.estimateFeeModel.value
                val dickerInfo = bidEstimateFeeModel?.matchBuyerExpectInfo?.dickerInfo
                val wantBuyPriceAndNums =
                    dickerInfo?.wantBuyPriceAndNums

                if (!wantBuyPriceAndNums.isNullOrEmpty()) {
                    // Counts units that buyers already want above the current price. E.g. wants
                    // (200, 2) and (90, 5) at current price 100 give 2. With quantity 5,
                    // {quantity} becomes 3.
                    val matchedGoodsCount = wantBuyPriceAndNums.filter {
                        it.buyPrice > viewModel.price
                    }.sumOf { it.number }
                    val totalGoodsCount = viewModel.quantityLiveData.value ?: 0
                    // When every unit is matched, displayText stays empty and the plain
                    // confirmation is used.
                    if (totalGoodsCount > matchedGoodsCount) {
                        displayText = popupText
                            .replace(
                                "{price}",
                                PriceFormatter.formatMoneyWithFlags(viewModel.getSellPrice(), 3, null, false)
                            )
                            .replace("{quantity}", (totalGoodsCount - matchedGoodsCount).toString())
                        dialogType = MallDialogType.HIGH_LIGHT_TEXT
                        val linkUrl = partialLimitMessageInfo?.linkUrl
                        val linkSwitchText = partialLimitMessageInfo?.linkSwitchText
                        if (!linkUrl.isNullOrEmpty() && !linkSwitchText.isNullOrEmpty()) {
                            // indexOf gives -1 when the link text is missing after substitution,
                            // and then no link is added.
                            val needShowHyperlinksIndex = displayText.indexOf(linkSwitchText)
                            if (needShowHyperlinksIndex >= 0) {
                                textHyperlinks = listOf(
                                    TextHyperlinkModel(
                                        startIndex = needShowHyperlinksIndex,
                                        length = linkSwitchText.length,
                                        url = linkUrl,
                                        isUnderlineText = false
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Title and content are exclusive. With displayText the title is empty. Without it the
            // content is null and the price sits in the title.
            MallDialogFactory.createDialogWithTag(
                activity,
                MallDialogBasicModel(
                    title =
                        if (!displayText.isNullOrEmpty()) "" else "是否确认以${
                            PriceFormatter.formatMoneyWithFlags(viewModel.getSellPrice(), 3, null, false)
                        }元价格出售？",
                    content = if (displayText.isNotEmpty()) displayText else null,
                    contentGravity = android.view.Gravity.CENTER,
                    negativeContent = "取消",
                    negativeCallback = {
                        if (continuation.isActive) {
                            // The cancel button maps to NEW and the confirm button to CANCEL, each
                            // resumed at most once.
                            continuation.resume(HitType.NEW)
                        }
                    },
                    positiveContent = "确定",
                    positiveCallback = { _, _ ->
                        if (continuation.isActive) {
                            continuation.resume(HitType.CANCEL)
                        }
                    },
                    dialogType = dialogType,
                    cancelable = false,
                    urls = textHyperlinks,
                    onLinkClick = { textHyperlinkModel: TextHyperlinkModel, string: String ->
                        val url = textHyperlinkModel.url?.takeIf {
                            // An empty URL opens nothing. The click handler is passed only when a
                            // hyperlink was built.
                            it.isNotEmpty()
                        }
                        if (url != null) {
                            RouterHelper.openUrlWithBundle(
                                activity,
                                url,
                                null,
                            )
                        }
                    }.takeIf { !textHyperlinks.isNullOrEmpty() }

                )
            )
        }


}
