/*
 * Click action for the 取消 item of the more menu. It reports a trade_common_click event with sku
 * and spu ids of 0, plus the button and tab titles.
 */
package com.torveria.duapp.modules.depositv2.module.manage.adapter.helper

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

internal class OnMoreClickCancelAction : Function0<Unit> {
    override fun invoke() {

        val extendParams = DialogParamHelper.buildParamMap(8, "sku_id", 0L, "spu_id", 0L)
        extendParams.put("button_title", "取消")
        extendParams.put("tab_title", "全部")
        SensorTracker.track("trade_common_click", "673", "2075", extendParams)

    }
}
