/*
 * Same as MerchantApplySuccessActivityMerchantLinkClick, except the click is tracked under block
 * id "1616". The target URL is tracked, then opened in the activity.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result

import android.util.ArrayMap
import android.view.View
import com.torveria.duapp.common.extension.putNonEmpty
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.merchant.apply.result.model.MerchantLinkItemModel
import app.router.RouterHelper

class MerchantApplySuccessActivityMerchantLinkClick2(val activity: MerchantApplySuccessActivity, val model: MerchantLinkItemModel) : (View) -> Unit {
    override fun invoke(p1: View) {
        ArrayMap<String, Any>(8).apply {
            // A null target is tracked and opened as an empty string.
            putNonEmpty("jump_content_url" to (model.target ?: ""))
            SensorTracker.track("trade_seller_central_block_click", "626", "1616", this)
        }
        RouterHelper.openUrlInActivity(activity, model.target ?: "")
    }
}
