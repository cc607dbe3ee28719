/*
 * Acts as the retention dialog's exit action: it reports a click carrying the exit button title,
 * stores the form model through the host's address cache, then dismisses the dialog and hides the
 * keyboard.
 */
package com.torveria.duapp.modules.du_mall_address.strategy

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.model.UsersAddressModel

class RetentionExitAction(
    private val strategy: BaseAddressEditSceneStrategy,
    private val model: UsersAddressModel,
    private val dialog: CommonDialog2
) : () -> Unit {
    override fun invoke() {
        // 埋点 退出
        SensorTracker.track(
            "trade_address_click",
            "1756",
            "1003",
            ViewHelper.createArrayMap(
                8,
                "block_content_title", "马上就能完成地址填写了，是否继续填写？",
                "button_title", "退出"
            )
        )

        // The model is serialised with GsonHelper, so the cache holds a JSON string.
        strategy.host.saveAddressCache(GsonHelper.toJson(model))
        dialog.dismiss()
        strategy.host.hideKeyboard()
    }
}
