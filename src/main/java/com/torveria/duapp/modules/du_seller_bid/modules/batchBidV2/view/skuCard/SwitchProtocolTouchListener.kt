/*
 * Handles a tap on an after-sale service switch in a batch-bid SKU card. Each tap first sends a
 * click tracking event with the service's current on/off state. If the service is off, it shows an
 * authorization or protocol-update dialog, or it turns the service on directly when it is already
 * authorized and the protocol is unchanged. If the service is on, it asks for confirmation before
 * closing it. The state changes themselves are done by callbacks from BatchBidSkuServiceViewV3,
 * which this listener builds and passes on.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.view.MotionEvent
import android.view.View
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.noback.model.AfterSaleContentV2
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder

/**
 * Holds the service entry being toggled and the card view that supplies the context, view models
 * and protocol callbacks.
 */
class SwitchProtocolTouchListener(
    val afterSaleContent: AfterSaleContentV2,
    val serviceView: BatchBidSkuServiceViewV3,
) : View.OnTouchListener {

    override fun onTouch(
        v: View?,
        event: MotionEvent?,
    ): Boolean {
        // Only ACTION_UP acts, so one tap gives one tracking event and at most one dialog; a null
        // event does nothing.
        if (event?.action == MotionEvent.ACTION_UP) {
            val view = serviceView
            val afterSaleContent = afterSaleContent
            // 埋点相关逻辑
            val blockTitle = afterSaleContent.contents?.firstOrNull()?.content ?: ""
            val skuViewModel = view.skuViewModel
            // Falls back to 0 when the card has no SKU view model, so the event is still sent.
            val skuId = if (skuViewModel != null) skuViewModel.getSkuId() else 0L
            // A null selected counts as off, the same as false, both here and in the branch below.
            val buttonTitle = if (afterSaleContent.selected == true) "开启" else "未开启"
            val status = if (afterSaleContent.selected == true) "1" else "0"
            val pageType = view.viewModel.pageType
            val map = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", blockTitle, "sku_id")
            map.put("button_title", buttonTitle)
            map.put("status", status)
            map.put("page_type", pageType)
            SensorTracker.track("trade_sell_block_click", "572", "4300", map)

            // 未开启服务时走开启流程，已开启则弹出关闭确认弹窗
            if (afterSaleContent.selected != true) {
                // isAccredit is checked against false, so a null value does not ask for
                // authorization; with isAccredit null and isUpdateProtocol null, control goes to
                // the direct-enable branch.
                if (afterSaleContent.isAccredit == false || afterSaleContent.isUpdateProtocol == true) {
                    // 如果未授权，或者是服务协议升级，都走授权弹窗
                    val showProtocolAlert2 = BatchBidSkuServiceViewV3.SwitchProtocol2(view, afterSaleContent)

                    // 未授权时展示授权弹窗，如果授权过，则展示服务协议更新弹窗
                    val model = if (afterSaleContent.isAccredit == false) {
                        // 首次授权
                        MallDialogBasicModel(
                            title = "服务授权？",
                            content = afterSaleContent.protocolContent.orEmpty(),
                            contentGravity = 3,
                            negativeContent = "拒绝",
                            positiveContent = "同意授权",
                            positiveCallback = BatchBidSkuServiceViewV3.ShowProtocolAlertListener1(showProtocolAlert2),
                            cancelable = false,
                        )
                    } else if (afterSaleContent.isUpdateProtocol == true) {
                        // 更新授权
                        MallDialogBasicModel(
                            title = "服务协议更新",
                            content = afterSaleContent.protocolContent.orEmpty(),
                            contentGravity = 3,
                            negativeContent = "拒绝",
                            positiveContent = "同意授权",
                            positiveCallback = BatchBidSkuServiceViewV3.ShowProtocolAlertListener2(showProtocolAlert2),
                            cancelable = false,
                        )
                    } else {
                        null
                    }
                    // A dialog is created only when a model was built.
                    model?.let {
                        // 目前走到这里的都是授权弹窗
                        MallDialogFactory.createDialogWithTag(view.context, it)
                    }
                } else {
                    // 已授权且协议无更新时直接开启服务
                    val switchProtocol3 = BatchBidSkuServiceViewV3.SwitchProtocol3(view, afterSaleContent)
                    // Passes true with the service type, and switchProtocol3 goes in as the
                    // callback.
                    view.informProtocolState(true, afterSaleContent.type(), switchProtocol3)
                }
            } else { // 正常关闭逻辑
                // The close action is wired to the negative button, and the positive button has no
                // callback here.
                val switchProtocol1 = BatchBidSkuServiceViewV3.SwitchProtocol1(view, afterSaleContent)
                MallDialogFactory.createDialogWithTag(
                    view.context, MallDialogBasicModel(
                        title = "确认关闭服务？", content = afterSaleContent.closeHint,
                        contentGravity = 3,
                        negativeContent = "关闭服务", positiveContent = "再想想",
                        cancelable = false,
                        negativeCallback = switchProtocol1
                    )
                )
            }
        }
        // Returning true for every action consumes the whole gesture, so the touched view gets no
        // further handling of it.
        return true
    }
}
