/*
 * Records an exposure event for the shipment-upgrade offer. It carries the same fields as the
 * click in UpShipSelectDialogAction: offer title, first order number, button text and the
 * appointment's eaNo.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.helper

import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.OrderListBean
import com.torveria.duapp.modules.du_mall_common.model.AfterSaleUpgradeShipModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class UpShipSelectExposureAction(
    private val helper: CancelPickUpHelper,
    private val model: AfterSaleUpgradeShipModel,
    private val orderList: List<OrderListBean>
) : Function1<LifecycleOwner, Unit> {

    override fun invoke(owner: LifecycleOwner) {
        // 神策
        val title = model.title.orEmpty()
        // With no orders, order_id is the string "null".
        val orderId = orderList.elementAtOrNull(0)?.orderNum.toString()
        val buttonTitle = model.buttonText.orEmpty()
        val returnGoodsOrderId = helper.viewModel.eaNo
        val map = ViewHelper.createArrayMap(8,
            "block_content_title", title,
            "order_id", orderId
        )
        map.put("button_title", buttonTitle)
        map.put("return_goods_order_id", returnGoodsOrderId)
        // Uses the same id pair as the click event; only the event name differs.
        SensorTracker.track("trade_common_exposure", "2050", "8669", map)
    }
}
