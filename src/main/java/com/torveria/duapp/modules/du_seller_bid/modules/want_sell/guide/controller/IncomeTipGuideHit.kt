/*
 * Shows the income tip once when the stored flag is true, putting the tip text in the view model's
 * tag; otherwise returns CANCEL.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.guide.controller

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType

class IncomeTipGuideHit(activity: AppCompatActivity) : SellerSellerSkuGuideHit(activity) {
    override fun getHitType(): HitType {
        if (handled) return HitType.CANCEL
        return if (MmkvUtils.get(true, "seller_select_sku_show_income_tip", null) == true) {
            handled = true
            viewModel.value.tagLiveData.value = "切换可查看预计收入"
            HitType.NEW
        } else {
            // handled stays false here, so later calls check the store again.
            HitType.CANCEL
        }
    }
}
