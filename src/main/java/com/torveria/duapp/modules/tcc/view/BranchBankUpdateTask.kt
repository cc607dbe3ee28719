/*
 * Clears the stored branch bank info, then sets whether the branch bank item is shown. The
 * requested visibility is used only for the two WeChat apply types, and every other type is forced
 * visible.
 */
package com.torveria.duapp.modules.tcc.view

import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.tcc.model.AggregateBranchBankModel

/**
 * 是否显示看支行地址
 */
class BranchBankUpdateTask(
    private val view: TccAggregateBranchBankView,
    private val visible: Boolean?
) : Runnable {

    override fun run() {
        // visible must be non-null by the time run executes.
        val isShown = visible!!
        // The reset runs before the visibility change on both paths.
        view.viewModel.updateBranchBankInfo(null, null)
        val applyType = view.viewModel.applyType
        if (applyType == TccAggregateApplyType.WECHAT.applyType
            || applyType == TccAggregateApplyType.WECHAT_ALIPAY.applyType
        ) {
            view.viewModel.updateBranchBankShown(isShown)
            view.updateItemByClass(
                AggregateBranchBankModel::class.java, true,
                BranchBankVisibilityUpdate(isShown)
            )
        } else {
            // Any other apply type ignores visible and shows the item.
            view.viewModel.updateBranchBankShown(true)
            view.updateItemByClass(
                AggregateBranchBankModel::class.java, true,
                BranchBankVisibilityUpdate(true)
            )
        }
    }
}
