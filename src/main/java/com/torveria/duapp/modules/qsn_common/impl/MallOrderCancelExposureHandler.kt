/*
 * Reports exposure of the order-cancel entrance: it logs the button text and scene type, then
 * sends a trade_common_exposure event with the same scene split and payload fields as the click
 * handler. The list argument is never read.
 */
package com.torveria.duapp.modules.qsn_common.impl

import android.util.ArrayMap
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model
import app.log2.AppLogger
import app.qsn.track.TriggerSession

internal class MallOrderCancelExposureHandler(
    val entrance: MallOrderCancelEntrance,
    val session: TriggerSession,
    val model: QsnTriggerResultH5Model
) : (List<Any>) -> Unit {
    override fun invoke(p: List<Any>) {
        // A null href is sent as an empty string.
        val href = model.href.orEmpty()
        val buttonTitle = entrance.textView.text.toString()
        AppLogger.tag("QsnLogger")
            .e("MallOrderCancelEntrance trackExposure: ${buttonTitle}, sceneType: ${session.sceneType}")
        val trackModel = session.sceneInfo.trackModel
        when (session.sceneType) {
            // Scene 5 carries SKU, order and SPU ids with arguments "6" and "2413"; scene 4
            // carries only the SPU id with "400000" and "2413"; other scene types are logged but
            // send nothing.
            5 -> {
                val data = ArrayMap<String, Any?>(8)
                data["sku_id"] = trackModel.requireSkuId()
                data["order_id"] = trackModel.requireOrderNo()
                data["spu_id"] = trackModel.requireSpuId()
                data["button_title"] = buttonTitle
                data["block_content_url"] = href
                SensorTracker.track("trade_common_exposure", "6", "2413", data)
            }

            4 -> {
                val data = ArrayMap<String, Any?>(8)
                data["spu_id"] = trackModel.requireSpuId()
                data["button_title"] = buttonTitle
                data["block_content_url"] = href
                SensorTracker.track("trade_common_exposure", "400000", "2413", data)
            }
        }
    }
}
