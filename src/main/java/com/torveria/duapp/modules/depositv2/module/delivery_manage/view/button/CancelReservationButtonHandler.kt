/*
 * Handles the cancel-reservation button (type 20) on the deposit pick-up detail page, sharing the
 * page's DepositPickUpDetailViewModel through the hosting activity. A click first logs a tracking
 * event with the button title and the view model's order id list. It then reads the current page
 * result, and only when that result holds a DepositPickUpDetailModel does it hand the model to
 * CancelPickUpHelper. The completion lambda reloads the page and broadcasts refresh events.
 * Exposure only logs its own tracking event with the same fields.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view.button

import com.torveria.duapp.modules.du_mall_common.views.RefreshDataEvent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.common.utils.livebus.LiveEventBus
import com.torveria.duapp.modules.depositv2.module.delivery_manage.helper.CancelPickUpHelper
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositPickUpDetailModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.viewmodel.DepositPickUpDetailViewModel
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonCallback
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.rn.utils.AesEncryptor
import app.favorite.event.RefreshEventSubscriber
import org.greenrobot.eventbus.EventBus

class CancelReservationButtonHandler(private val activity: AppCompatActivity) : OrderButtonCallback {
    /**
     * The type code 20 is how this callback identifies which order button it serves, so it must
     * stay distinct from other handlers such as the modify handler's 30.
     */
    override fun getType(): Int {
        return 20
    }

    /**
     * The viewModels delegate is scoped to the activity, so this resolves to the same instance the
     * page itself uses; it is created lazily on first access inside a callback.
     */
    private val viewModel by activity.viewModels<DepositPickUpDetailViewModel>()

    override fun onButtonClick(model: OrderButtonModel) {

        // The page result is read before tracking, but the tracking call still runs even when the
        // result turns out to have no data.
        val result = viewModel.pageResult.value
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
        val depositPickUpDetailModel = result.dataOrNull<DepositPickUpDetailModel>()

        // When dataOrNull yields null, the click ends here after tracking, and the cancel helper
        // is never shown.
        val detail = depositPickUpDetailModel ?: return

        CancelPickUpHelper(activity).cancelPickUp(detail) {
            // 刷新页面数据并发送事件通知
            viewModel.fetchData()
            // Refresh signals go out on both EventBus and LiveEventBus, so subscribers on either
            // bus are notified.
            EventBus.getDefault().post(RefreshDataEvent())
            EventBus.getDefault().post(AesEncryptor())
            LiveEventBus.LiveEventBusHolder.instance.post(RefreshEventSubscriber())
        }
    }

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
