/*
 * Handles a tap on an after-sale service switch in the batch bid service list. On finger-up it
 * first sends a tracking event describing the block and its current state, then decides what to
 * do. Closing a selected service asks for confirmation. Opening one either goes straight through
 * or first shows an agreement dialog, depending on the authorization, protocol-update and MFS
 * flags. Every state change goes through serviceItemView.updateAvoidBackProtocol with
 * afterSaleContent.type(), using an empty completion lambda.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view

import android.view.MotionEvent
import android.view.View
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.noback.model.AfterSaleContentV2
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class ProtocolTouchListener(
    private val afterSaleContent: AfterSaleContentV2,
    private val serviceItemView: BatchBidServiceItemViewV3
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only ACTION_UP triggers work. Down and move events, or a null event, fall through to the
        // final return.
        if (event?.action == MotionEvent.ACTION_UP) {
            // The block text prefers blackListDisabledText, then the first content entry's text,
            // then an empty string. For example, with a null blackListDisabledText and an empty
            // contents list, the tracked value is empty.
            val blackListDisabledText = afterSaleContent.blackListDisabledText
                ?: afterSaleContent.contents?.firstOrNull()?.content.orEmpty()

            SensorTracker.track(
                "trade_common_click",
                "572",
                "1002",
                ViewHelper.createArrayMap(
                    8,
                    "block_content_title",
                    blackListDisabledText,
                    "sku_id",
                    serviceItemView.viewModel.getSkuId().toString()
                )
                    .apply {
                        // The label reflects the state before the tap: the first label when
                        // selected is true, and the second for false or null.
                        put("button_title", if (afterSaleContent.selected == true) "已开启" else "未开启")
                        put("source_name", serviceItemView.viewModel.getSourceName())
                        put("bid_type", serviceItemView.viewModel.getBiddingType())
                        put("block_title", afterSaleContent.contents?.firstOrNull()?.title.orEmpty())
                        put("page_type", "")
                        put("page_version", "1")
                    }
            )

            // A selected service is never turned off directly. Only the dialog's negative button
            // calls updateAvoidBackProtocol(false, ...), and no positive callback is set.
            if (afterSaleContent.selected == true) {
                MallDialogFactory.createDialogWithTag(
                    serviceItemView.context,
                    MallDialogBasicModel(
                        title = "确认关闭服务？",
                        content = afterSaleContent.closeHint,
                        contentGravity = 3,
                        negativeContent = "关闭服务",
                        positiveContent = "再想想",
                        autoContentGravity = true,
                        negativeCallback = {
                            serviceItemView.updateAvoidBackProtocol(false, afterSaleContent.type()) {
                            }
                        },
                        cancelable = false
                    ))

            } else {
                // A null isAccredit counts as authorized and a null isUpdateProtocol counts as no
                // update. So with both null, the service is enabled with no dialog at all.
                if (afterSaleContent.isAccredit != false && afterSaleContent.isUpdateProtocol != true) {
                    // Already authorized and no protocol update pending: open the service directly
                    serviceItemView.updateAvoidBackProtocol(true, afterSaleContent.type()) {
                    }
                } else if (afterSaleContent.isMFSType()) {
                    // Runs only from the dialog's positive button; the negative button has no
                    // callback here.
                    val onAgree = {
                        serviceItemView.updateAvoidBackProtocol(true, afterSaleContent.type()) {
                        }
                    }
                    MallDialogFactory.createDialogWithTag(
                        serviceItemView.context,
                        MallDialogBasicModel(
                            title = "开启履约无忧服务",
                            content = afterSaleContent.protocolContent.orEmpty(),
                            contentGravity = 3,
                            negativeContent = "拒绝",
                            positiveContent = "同意",
                            autoContentGravity = true,
                            positiveCallback = { _, _ ->
                                onAgree()
                            },
                            cancelable = false
                        )
                    )
                } else {
                    // Reaching this branch means isAccredit is false or isUpdateProtocol is true,
                    // so one of the two dialogs below is always shown.
                    val onAgree = {
                        serviceItemView.updateAvoidBackProtocol(true, afterSaleContent.type()) {
                        }
                    }
                    // Authorization takes precedence. With isAccredit false and isUpdateProtocol
                    // true, the authorization dialog appears, not the update dialog.
                    if (afterSaleContent.isAccredit == false) {
                        MallDialogFactory.createDialogWithTag(
                            serviceItemView.context,
                            MallDialogBasicModel(
                                title = "服务授权？",
                                content = afterSaleContent.protocolContent.orEmpty(),
                                contentGravity = 3,
                                negativeContent = "拒绝",
                                positiveContent = "同意授权",
                                autoContentGravity = true,
                                positiveCallback = { _, _ ->
                                    onAgree()
                                },
                                cancelable = false
                            )
                        )
                    } else if (afterSaleContent.isUpdateProtocol == true) {
                        MallDialogFactory.createDialogWithTag(
                            serviceItemView.context,
                            MallDialogBasicModel(
                                title = "服务协议更新",
                                content = afterSaleContent.protocolContent.orEmpty(),
                                contentGravity = 3,
                                negativeContent = "拒绝",
                                positiveContent = "同意授权",
                                autoContentGravity = true,
                                positiveCallback = { _, _ ->
                                    onAgree()
                                },
                                cancelable = false
                            )
                        )
                    }
                }
            }
        }

        // Returning true consumes every event passed in, including non-up events and null ones,
        // whether or not any action was taken.
        return true
    }
}
