/*
 * Cancel handler for the invite-code dialog. It only sends a click event carrying the current
 * inviteCode, the button title and a source name.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result

import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class MerchantApplySuccessActivityInviteDialogCancel(val activity: MerchantApplySuccessActivity) :
    () -> Unit {
    override fun invoke() {
        ViewHelper.createArrayMap(
            8,
            "content_title",
            activity.inviteCode,
            "button_title",
            "取消"
        ).apply {
            // Added after the map is created, alongside the two pairs passed to createArrayMap.
            put("source_name", "卖家入驻成功页")
            SensorTracker.track("trade_common_click", "2474", "1726", this)
        }
    }
}
