package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType

/**
 * Stops the submit while a SKU's income (the fee request its price starts) has not come back.
 */
class IncomeCheckerV2(activity: AppCompatActivity) : BaseBatchSubmitCheckerV2(activity) {

    override fun getHitType(): HitType {
        if (viewModel.skuViewModels.any { it.incomeLiveData.value == null }) {
            ToastUtils.showToast("到手收入计算中，请稍后")
            return HitType.NEW
        }
        return HitType.CANCEL
    }
}
