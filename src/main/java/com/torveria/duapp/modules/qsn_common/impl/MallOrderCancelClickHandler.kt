/*
 * Handles a click on the order-cancel entrance by reporting a click event for scene types 5 and 4,
 * opening the href in the entrance's activity, and, except for scene type 23, removing the
 * entrance's session one second later on the activity's lifecycle.
 */
package com.torveria.duapp.modules.qsn_common.impl

import android.util.ArrayMap
import android.view.View
import com.torveria.duapp.modules.du_mall_common.extension.delayOnLifecycle
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model
import app.router.RouterHelper
import app.qsn.track.TriggerSession

internal class MallOrderCancelClickHandler(
    val entrance: MallOrderCancelEntrance,
    val session: TriggerSession,
    val model: QsnTriggerResultH5Model
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // A null href is tracked as an empty string.
        val href = model.href.orEmpty()
        val buttonTitle = entrance.textView.text.toString()
        val sceneType = session.sceneType
        val trackModel = session.sceneInfo.trackModel
        when (sceneType) {
            // Scene 5 sends SKU, order and SPU ids; scene 4 sends only the SPU id with different
            // arguments; other scene types send no event but still navigate.
            5 -> {
                val data = ArrayMap<String, Any?>(8)
                data["sku_id"] = trackModel.requireSkuId()
                data["order_id"] = trackModel.requireOrderNo()
                data["spu_id"] = trackModel.requireSpuId()
                data["button_title"] = buttonTitle
                data["block_content_url"] = href
                SensorTracker.track("trade_common_click", "6", "2413", data)
            }

            4 -> {
                val data = ArrayMap<String, Any?>(8)
                data["spu_id"] = trackModel.requireSpuId()
                data["button_title"] = buttonTitle
                data["block_content_url"] = href
                SensorTracker.track("trade_common_click", "400000", "2413", data)
            }
        }

        val activity = entrance.activity
        // Passes the raw href, which may be null, rather than the empty-string fallback used for
        // tracking.
        RouterHelper.openUrlInActivity(activity, model.href)
        // Removes the entrance's own nullable session, not the constructor's session; if it is
        // null nothing is removed.
        if (sceneType != 23) activity.delayOnLifecycle(1000) { entrance.session?.remove() }
    }
}
