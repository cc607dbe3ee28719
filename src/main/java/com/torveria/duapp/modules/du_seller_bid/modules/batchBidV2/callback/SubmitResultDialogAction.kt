/*
 * Confirm handler for the submit result dialog that takes one branch from the alert's confirm
 * button: type 11 writes the returned stock numbers into the matching selected SKUs, type 9 writes
 * a quantity into the first SKU, and any other case opens the button URL if one is set.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import android.view.View
import app.router.RouterHelper
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.CommonAlertDto

/**
 * 提交结果弹窗确认按钮动作
 *
 * BatchBidSubmitCallBackV2.handleSubmitResult 中的回调
 */
internal class SubmitResultDialogAction(
    private val alertDto: CommonAlertDto,
    private val callback: BatchBidSubmitCallBackV2
) : Function2<CommonDialog2, View, Unit> {
    override fun invoke(p1: CommonDialog2, p2: View) {
        // Type 11 also needs a non-empty skuStocks list, so type 11 with no stocks falls through
        // to the URL branch.
        if (alertDto.confirmButton?.buttonType == 11 && !alertDto.confirmButton?.skuStocks.isNullOrEmpty()) {
            val activityList =
                callback.viewModel.skuViewModels.filter {
                    // 新手引导展示时与普通情况下使用不同的筛选条件
                    if (callback.viewModel.confirmModel.value?.newGuideDisplayFlag == true) it.isSelectedInNewGuide() else it.isSelected()
                }
            activityList.forEach {
                // Entries are matched by skuId, and find uses the first match; a selected SKU with
                // no matching entry keeps its current secondaryBus value.
                alertDto.confirmButton?.skuStocks?.find { skuStocksModel -> skuStocksModel.skuId == it.skuId }?.let { skuStocksModel ->
                    it.secondaryBus.value = skuStocksModel.stockNum
                }
            }

        } else if (alertDto.confirmButton?.buttonType == 9 && (alertDto.confirmButton?.quantity ?: 0) > 0) {
            // A null quantity counts as 0 and skips this branch, and with no SKU view models
            // nothing is set.
            callback.viewModel.skuViewModels.firstOrNull()?.secondaryBus?.value = alertDto.confirmButton?.quantity
        } else {
            if (!alertDto.confirmButton?.buttonUrl.isNullOrEmpty()){
                RouterHelper.openUrlWithBundle(callback.activity, alertDto.confirmButton?.buttonUrl, null)
            }
        }
    }
}
