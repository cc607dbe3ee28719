/*
 * Acts as the retention dialog's continue action: it reports a click carrying the continue button
 * title and dismisses the dialog, leaving the page as it is.
 */
package com.torveria.duapp.modules.du_mall_address.strategy

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class RetentionContinueAction(
    private val dialog: CommonDialog2
) : () -> Unit {
    override fun invoke() {
        // 埋点 继续
        SensorTracker.track(
            "trade_address_click",
            "1756",
            "1003",
            ViewHelper.createArrayMap(
                8,
                "block_content_title", "马上就能完成地址填写了，是否继续填写？",
                "button_title", "继续填写"
            )
        )

        // 停留在当前页
        dialog.dismiss()
    }
}
