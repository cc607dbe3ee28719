/*
 * Handles a tap on the pickup time row: it records the click, then opens AppointTimeDialog with
 * the pickup times of the logistics company whose product code matches the current payment. The
 * current start and end times go along, and the choice returns through AppointPickUpTimeListener.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointTimeDialog
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsTimeModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import kotlin.jvm.functions.Function0

internal class LogisticsTimeClickAction(
    private val fragment: AppointPickUpFragment
) : Function0<Unit> {
    override fun invoke() {
        val map = TrackMapFactory.arrayMapOf(
            8,
            "order_id_list", fragment.getOrderNoJson(),
            "content_info_list", fragment.getPaymentContentInfo()
        )
        map["source_name"] = fragment.sourceName
        SensorTracker.track("trade_schedule_pickup_click", "1224", "3143", map)
        // Company matching the product code of the current payment
        val company = fragment.viewModel.model?.logisticsCompanyList?.find {
            // The first match wins. A null payment product code matches only a company whose
            // product code is also null.
            it.productCode == fragment.viewModel.model?.payment?.productCode
        }
        // Clear any previous time selection before showing the dialog
        val timeList = company?.pickUpTimeList?.onEach {
            it.isSelected = false
            it.durationList?.forEach { duration -> duration.isSelected = false }
        }
        // With no matching company or no times, the dialog still opens, with an empty list.
        AppointTimeDialog.show(
            fragment.childFragmentManager,
            LogisticsTimeModel(timeList.orEmpty()),
            fragment.viewModel.pickUpStartTime,
            fragment.viewModel.pickUpEndTime,
            AppointPickUpTimeListener(fragment)
        )
    }
}
