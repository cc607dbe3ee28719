package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType

/**
 * Last submit check of the batch page: asks the seller to confirm, and on confirm hands the
 * submit to BatchBidSubmitCallBackV2 through pendingAction. The check chain ends here either way.
 */
class MakeSureDialogCheckerV2(activity: AppCompatActivity) : BaseBatchSubmitCheckerV2(activity) {

    override fun getHitType(): HitType {
        showDialogWithCancel(
            title = "确认出价",
            content = "共${viewModel.skuViewModels.size}个规格，确认提交出价？",
            confirmText = "确认出价",
            onConfirm = {
                viewModel.pendingAction.value = "submit"
            }
        )
        return HitType.NEW
    }
}
