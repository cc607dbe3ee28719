/*
 * Handles a click in the shipment-upgrade dialog. It opens the return-goods editing screen for the
 * first order, records a click event with the offer's title and button text, then closes the
 * helper's activity.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.helper

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.OrderListBean
import com.torveria.duapp.modules.du_mall_common.model.AfterSaleUpgradeShipModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class UpShipSelectDialogAction(
    private val helper: CancelPickUpHelper,
    private val model: AfterSaleUpgradeShipModel,
    private val orderList: List<OrderListBean>
) : Function2<CommonDialog2, View, Unit> {

    override fun invoke(dialog: CommonDialog2, view: View) {
        val activity = helper.activity
        // An empty order list gives the string "null" rather than a crash, because toString on a
        // null receiver returns "null".
        val subOrderNo = orderList.elementAtOrNull(0)?.orderNum.toString()
        val collectionType = model.requestSource
        // collectionType is fixed to PICK_UP, while the model's requestSource is sent under
        // requestSource; the route starts with request code 0.
        ARouter.getInstance()
            .build("/order/EditReturnGoodsActivity")
            .withString("subOrderNo", subOrderNo)
            .withLong("userAddressId", 0)
            .withString("collectionType", "PICK_UP")
            .withString("requestSource", collectionType)
            .navigation(activity, 0)

        // 神策
        val title = model.title.orEmpty()
        val orderId = orderList.elementAtOrNull(0)?.orderNum.toString()
        val buttonTitle = model.buttonText.orEmpty()
        val returnGoodsOrderId = helper.viewModel.eaNo
        val map = ViewHelper.createArrayMap(8,
            "block_content_title", title,
            "order_id", orderId
        )
        map.put("button_title", buttonTitle)
        map.put("return_goods_order_id", returnGoodsOrderId)
        SensorTracker.track("trade_common_click", "2050", "8669", map)

        // Runs last, after the route has been started from this activity.
        helper.activity.finish()
    }
}
