/*
 * Handles a tap on a front label. If the label carries tracking data, it copies five fields into a
 * map, turning any missing field into an empty string, and reports a click event. It then opens
 * the label's jump URL, whether or not tracking ran. The class is itself a (View) -> Unit, so it
 * can be passed wherever a click callback is expected.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel

import android.view.View
import app.router.RouterHelper
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

internal class FrontLabelClickAction(private val info: ProductFrontLabelInfo): (View) -> Unit {

    override fun invoke(view: View) {
        // When track is null, no event is sent, but navigation below still runs.
        info.track?.let {
            val blockContentId = it["block_content_id"] ?: ""
            val blockContentPosition = it["block_content_position"] ?: ""
            val tradeChannelType = it["trade_channel_type"] ?: ""
            val tradeChannelBlockType = it["trade_channel_block_type"] ?: ""
            val frontLabelList = it["front_label_list"] ?: ""
            val map = ViewHelper.createArrayMap(
                8,
                "block_content_id", blockContentId,
                "block_content_position", blockContentPosition
            )
            map.put("trade_channel_type", tradeChannelType)
            map.put("trade_channel_block_type", tradeChannelBlockType)
            map.put("front_label_list", frontLabelList)
            SensorTracker.track(
                "trade_front_label_click",
                "595",
                "4115",
                map
            )
        }
        // Runs after the tracking call, so the event is recorded before the new page opens.
        RouterHelper.openUrlWithBundle(view.context, info.jumpUrl, null)
    }
}
