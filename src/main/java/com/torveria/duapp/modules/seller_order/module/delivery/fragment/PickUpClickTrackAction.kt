/*
 * Sends the scheduled-pickup click tracking event. Its extra properties hold the fragment's order
 * number JSON, the weight content info and the source name.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class PickUpClickTrackAction(private val fragment: AppointPickUpFragment) : () -> Unit {
    override fun invoke() {
        val orderNoList = fragment.getOrderNoJson()
        val contentInfoList = fragment.getWeightContentInfo()
        val sourceName = fragment.sourceName
        // createArrayMap is given 8 and then two key/value pairs. source_name is put into the
        // returned map afterwards, inside also.
        val extra = ViewHelper.createArrayMap(8, "order_id_list", orderNoList, "content_info_list", contentInfoList)
            .also {
                it["source_name"] = sourceName
            }
        // Uses the same two numeric identifiers and extra keys as the exposure event, so only the
        // event name tells the two apart.
        SensorTracker.track("trade_schedule_pickup_click", "1224", "3143", extra)
    }
}
