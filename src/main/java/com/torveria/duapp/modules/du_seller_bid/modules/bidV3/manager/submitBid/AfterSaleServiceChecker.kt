/*
 * Checks the after-sale choice synchronously against the shared view model; air bids skip the
 * check and get HitType.CANCEL.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker

class AfterSaleServiceChecker(activity: AppCompatActivity) : BaseBidChecker(activity) {
    override fun getHitType(): HitType = when {
        viewModel.bidModelLiveData.value?.isAirBid == true -> HitType.CANCEL
        // Only a non-null choice outside 1..2 (say 0 or 3) shows the toast and returns NEW; a null
        // choice makes let yield null, fails the == true test and falls through to CANCEL.
        viewModel.afterSaleChoiceLiveData.value?.let { it !in 1..2 } == true -> {
            ToastUtils.showToast("请选择商品售后服务")
            HitType.NEW
        }
        else -> HitType.CANCEL
    }
}
