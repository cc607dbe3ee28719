/*
 * Sends the same exposure event, keys and values as LogisticsExposureTracker, built from the
 * fragment's order numbers, payment content info and source name.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import kotlin.jvm.functions.Function0

internal class PickUpExposureTracker(
    private val fragment: AppointPickUpFragment
) : Function0<Unit> {
    override fun invoke() {
        val map = TrackMapFactory.arrayMapOf(
            8,
            "order_id_list", fragment.getOrderNoJson(),
            "content_info_list", fragment.getPaymentContentInfo()
        )
        // source_name is put in after the map is built, next to the two pairs given to the
        // factory.
        map["source_name"] = fragment.sourceName
        SensorTracker.track("trade_schedule_pickup_exposure", "1224", "3143", map)
    }
}
