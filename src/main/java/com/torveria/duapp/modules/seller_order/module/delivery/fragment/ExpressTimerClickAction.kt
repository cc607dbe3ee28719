/*
 * Handles a tap on the pickup time entry: it records a click event, then opens the
 * express-and-time dialog supplied by the seller service. That dialog is seeded with the request
 * data and the current selection held on the fragment's view model. Its choice comes back through
 * AppointExpressSelectListener, which reloads the page data.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.modules.du_mall_common.model.AppointExpressTimeCommonModel
import com.torveria.duapp.modules.du_mall_common.model.AppointExpressTimeDialogInputModel
import com.torveria.duapp.modules.du_mall_common.model.AppointExpressTimeRequestModel
import com.torveria.duapp.modules.du_mall_common.model.ConsignmentRequestModel
import com.torveria.duapp.modules.du_mall_common.router.MallServices
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import kotlin.jvm.functions.Function0

internal class ExpressTimerClickAction(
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
        // A null scene type sends a null biz type in the request.
        val sceneType = fragment.viewModel.sceneType

        // Arguments are positional, so their order must match the request model's constructor. The
        // last one is left null.
        val requestModel = AppointExpressTimeRequestModel(
            // Select appointment scenario
            sceneType?.bizType,
            fragment.viewModel.orderNoList,
            fragment.viewModel.senderAddressId,
            fragment.viewModel.pickUpStartTime,
            // Packaging specification
            ConsignmentRequestModel(
                weight = fragment.viewModel.weight,
                length = fragment.viewModel.length,
                width = fragment.viewModel.width,
                height = fragment.viewModel.height,
                volumeSwitch = fragment.viewModel.volumeSwitchOn
            ),
            fragment.viewModel.requestSource,
            null
        )

        // 预约日期
        val date = fragment.viewModel.pickUpStartTime?.split(" ")?.takeIf { it.size == 2 }?.get(0)
        // outPickUpDay is the text before the space in the start time. A start time that is null,
        // has no space, or has more than one space gives a null day.
        val inputModel = AppointExpressTimeDialogInputModel(
            outCompanyId = fragment.viewModel.companyId,
            outProductCode = fragment.viewModel.productCode,
            outPickUpDay = date,
            outPickUpStartTime = fragment.viewModel.pickUpStartTime,
            outPickUpEndTime = fragment.viewModel.pickUpEndTime
        )
        val commonModel = AppointExpressTimeCommonModel(
            requestModel = requestModel,
            inputModel = inputModel
        )
        // The dialog is shown on the child fragment manager under a fixed tag. A new listener
        // bound to this fragment receives the selection.
        MallServices.sellerService.value.createAppointExpressTimerDialog(
            model = commonModel,
            listener = AppointExpressSelectListener(fragment)
        )
            .show(fragment.childFragmentManager, "AppointExpressTimerDialog")
    }
}
