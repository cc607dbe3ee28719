/*
 * Warns before a batch bid is submitted if any SKU's income is zero or negative. getHitType scans
 * the SKU view models and records the position of the first hit in currentIndex. fetchHitType then
 * reads that index to show the SKU's price in a dialog, so it depends on getHitType having run
 * first.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.extension.formatMoneyNullable
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class BatchZeroIncomeCheckerV2(activity: AppCompatActivity) : BaseBatchSubmitCheckerV2(activity),
    HitFetcher {

    /**
     * This is shared state between the two methods. After a scan with no hit, it holds the last
     * index.
     */
    private var currentIndex = 0

    override fun getHitType(): HitType {
            viewModel.skuViewModels.forEachIndexed { index, skuViewModel ->
                currentIndex = index
                // A null income counts as 0, so it triggers the warning.
                val income = skuViewModel.incomeLiveData.value ?: 0L
                if (income <= 0) {
                    // The scan stops at the first hit. Example: incomes 5, 0, 3 set currentIndex
                    // to 1 and return WAIT.
                    return HitType.WAIT
                }
            }
            return HitType.CANCEL
        }

    override suspend fun fetchHitType(): HitType {
        return suspendCancellableCoroutine {
            val continuation = ResumeOnceContinuation(it)
            // getOrNull yields null for an empty list or a stale index. The title then passes null
            // to formatMoneyNullable.
            val skuViewModel = viewModel.skuViewModels.getOrNull(currentIndex)

            MallDialogFactory.createDialogWithTag(
                activity, MallDialogBasicModel(
                    title = "当前出价：¥${formatMoneyNullable(3, skuViewModel?.getLimitPrice())}",
                    content = viewModel.confirmModel.value?.spuSellerBidCommonInfo?.zeroIncomeWarnText?.toString().orEmpty(),
                    positiveContent = "返回修改",
                    negativeContent = "确认出价",
                    positiveCallback = { _, _ ->
                        if (continuation.isActive) {
                            // The positive button, labeled "返回修改", yields NEW. The negative
                            // button, labeled "确认出价", yields CANCEL.
                            continuation.resume(HitType.NEW)
                        }
                    },
                    negativeCallback = {
                        if (continuation.isActive) {
                            continuation.resume(HitType.CANCEL)
                        }
                    }
                )
            )
        }
    }
}
