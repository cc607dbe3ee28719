/*
 * Handles the modify-reservation button (type 30) on the deposit pick-up detail page, sharing the
 * page's activity-scoped DepositPickUpDetailViewModel. A click logs a tracking event with the
 * button title and order ids. It then opens the change-reservation route through ARouter, passing
 * the view model's eaNo. Exposure logs its own tracking event with the same fields.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view.button

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.modules.depositv2.module.delivery_manage.viewmodel.DepositPickUpDetailViewModel
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonCallback
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class ModifyReservationButtonHandler(private val activity: AppCompatActivity) : OrderButtonCallback {
    private val viewModel by activity.viewModels<DepositPickUpDetailViewModel>()
    override fun getType(): Int {
        return 30
    }

    override fun onButtonClick(model: OrderButtonModel) {
        SensorTracker.track(
            "trade_schedule_pickup_click",
            "2050",
            "1003",
            TrackMapFactory.createArrayMap(
                8,
                "button_title", (model.buttonDesc ?: ""),
                "order_id_list", (viewModel.orderIdList ?: "")
            )
        )
        // eaNo is read at click time, so the route always receives the view model's current value,
        // not one captured when the handler was built.
        val eaNo = viewModel.eaNo
        // Passing the activity to navigation() makes it the context the route is started from.
        ARouter.getInstance()
            .build("/order/ChangeReservationDetailActivity")
            .withString("eaNo", eaNo)
            .navigation(activity)
    }

    /**
     * The exposure event reuses the click's page and block codes and map fields; only the event
     * name differs.
     */
    override fun onButtonExpose(model: OrderButtonModel) {
        SensorTracker.track(
            "trade_schedule_pickup_exposure",
            "2050",
            "1003",
            TrackMapFactory.createArrayMap(
                8,
                "button_title", (model.buttonDesc ?: ""),
                "order_id_list", (viewModel.orderIdList ?: "")
            )
        )
    }

}
