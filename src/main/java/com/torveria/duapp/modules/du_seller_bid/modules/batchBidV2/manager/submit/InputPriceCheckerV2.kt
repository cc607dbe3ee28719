package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.InputPriceStatue

/**
 * First submit check of the batch page: every SKU needs a price, and none may stay above its
 * high limit (the price input marks that as OVER_MAX and shows "请降低出价").
 */
class InputPriceCheckerV2(activity: AppCompatActivity) : BaseBatchSubmitCheckerV2(activity) {

    override fun getHitType(): HitType {
        viewModel.skuViewModels.forEach { skuViewModel ->
            if (skuViewModel.getLimitPrice() <= 0L) {
                ToastUtils.showToast("请输入价格")
                return HitType.NEW
            }
            if (skuViewModel.inputPriceStatus == InputPriceStatue.OVER_MAX) {
                ToastUtils.showToast("请降低出价")
                return HitType.NEW
            }
        }
        return HitType.CANCEL
    }
}
