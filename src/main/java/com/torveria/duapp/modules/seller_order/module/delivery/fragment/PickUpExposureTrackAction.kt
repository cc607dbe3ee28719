/*
 * Sends the scheduled-pickup exposure tracking event. It builds the same extras as the click
 * event: order number JSON, weight content info and the source name.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class PickUpExposureTrackAction(private val fragment: AppointPickUpFragment) : () -> Unit {
    override fun invoke() {
        val orderNoList = fragment.getOrderNoJson()
        val contentInfoList = fragment.getWeightContentInfo()
        val sourceName = fragment.sourceName
        // createArrayMap is given 8 and then two key/value pairs. source_name is added to the
        // returned map afterwards, inside also.
        val extra = ViewHelper.createArrayMap(8, "order_id_list", orderNoList, "content_info_list", contentInfoList)
            .also {
                it["source_name"] = sourceName
            }
        // Uses the same identifiers as the click event; only the event name differs.
        SensorTracker.track("trade_schedule_pickup_exposure", "1224", "3143", extra)
    }
}
