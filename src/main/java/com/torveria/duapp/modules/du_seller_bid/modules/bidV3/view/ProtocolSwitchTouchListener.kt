/*
 * Turns a finger lift on a protocol switch row into a tracked click. It then acts on the service's
 * current flags: it asks the seller to confirm closing the service, switches it on at once, or
 * shows an agreement dialog first. Every state change goes through itemView.changeProtocolState
 * with content.type() and a lambda that builds a SafeReceiveProtocolCheckBo from content and the
 * sku id in itemView.vm.bidParams.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.view.MotionEvent
import android.view.View
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.noback.model.AfterSaleContentV2
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder

class ProtocolSwitchTouchListener(
    private val content: AfterSaleContentV2,
    private val itemView: BidProtocolControlItemViewV3,
) : View.OnTouchListener {
    /**
     * Only ACTION_UP does any work. The method returns true for every event, including down and
     * move, so the touch is always consumed and the view's own click handling never receives it.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            // The tracking text falls back in order: blackListDisabledText, then the first entry's
            // content, then an empty string. With blackListDisabledText null and an empty contents
            // list, it is "".
            val blockContentTitle = content.blackListDisabledText ?: content.contents?.getOrNull(0)?.content ?: ""
            val blockItemId = itemView.vm.bidParams.skuId
            val buttonTitle =
                if (content.selected == true) "已开启" else "未开启"
            val sourceName = itemView.vm.bidParams.from
            val bidType = itemView.vm.bidParams.biddingType
            val blockTitle = content.contents?.getOrNull(0)?.title ?: ""

            // Starts the tracking map through BidParamMapBuilder with the item id and the block
            // content title, then adds the remaining keys one by one below.
            val param = BidParamMapBuilder.createArrayMap(
                8,
                blockItemId,
                "block_content_title",
                blockContentTitle,
                "sku_id"
            )
            param.put("button_title", buttonTitle)
            param.put("source_name", sourceName)
            param.put("bid_type", bidType)
            param.put("block_title", blockTitle)
            param.put("page_type", "")
            param.put("page_version", "1")
            // The click is tracked before any dialog opens or any state changes, so it is sent
            // even when the seller then rejects or backs out of the dialog.
            SensorTracker.track(
                "trade_common_click",
                "572",
                "1002",
                param
            )
            // A selected service is never switched off directly. The seller must confirm in a
            // dialog that cannot be cancelled, because cancelable is false.
            if (content.selected == true) {
                // 关闭服务确认弹窗
                val mallDialogBasicModel = MallDialogBasicModel(
                    title = "确认关闭服务？",
                    content = content.closeHint,
                    contentGravity = 3,
                    negativeContent = "关闭服务",
                    negativeCallback = {
                        itemView.changeProtocolState(false, content.type()) {
                            // A lambda is handed over instead of a ready object, so the
                            // SafeReceiveProtocolCheckBo is built only if changeProtocolState
                            // invokes it. Its block content title uses the first entry's title,
                            // unlike the tracking text above.
                            SafeReceiveProtocolCheckBo().apply {
                                this.blockTitle = content.innerTitle
                                this.blockContentTitle = content.contents?.getOrNull(0)?.title ?: ""
                                this.blockItemId = itemView.vm.bidParams.skuId.toString()
                            }
                        }
                    },
                    positiveContent = "再想想",
                    isAutoDismiss = true,
                    cancelable = false,
                )
                MallDialogFactory.createDialogWithTag(
                    itemView.context,
                    mallDialogBasicModel
                )
            } else {
                // Null flags pass this test. isAccredit null or true, together with
                // isUpdateProtocol null or false, switches the service on with no dialog.
                if (content.isAccredit != false && content.isUpdateProtocol != true) {
                    itemView.changeProtocolState(true, content.type()) {
                        SafeReceiveProtocolCheckBo().apply {
                            this.blockTitle = content.innerTitle
                            this.blockContentTitle = content.contents?.getOrNull(0)?.title ?: ""
                            this.blockItemId = itemView.vm.bidParams.skuId.toString()
                        }
                    }
                } else {
                    if (content.isMFSType()) {
                        val onAgree = {
                            itemView.changeProtocolState(false, content.type()) {
                                SafeReceiveProtocolCheckBo().apply {
                                    this.blockTitle = content.innerTitle
                                    this.blockContentTitle = content.contents?.getOrNull(0)?.title ?: ""
                                    this.blockItemId = itemView.vm.bidParams.skuId.toString()
                                }
                            }
                        }

                        // Agreeing runs onAgree. Rejecting has no callback and only closes the
                        // dialog, leaving the switch untouched.
                        MallDialogFactory.createDialogWithTag(
                            itemView.context,
                            MallDialogBasicModel(
                                title = "开启履约无忧服务",
                                content = content.protocolContent ?: "",
                                contentGravity = 3,
                                positiveContent = "同意",
                                negativeContent = "拒绝",
                                isAutoDismiss = true,
                                cancelable = false,
                                positiveCallback = { _, _ ->
                                    onAgree()
                                }
                            )
                        )
                    } else {
                        val onAgree = {
                            itemView.changeProtocolState(false, content.type()) {
                                SafeReceiveProtocolCheckBo().apply {
                                    this.blockTitle = content.innerTitle
                                    this.blockContentTitle = content.contents?.getOrNull(0)?.title ?: ""
                                    this.blockItemId = itemView.vm.bidParams.skuId.toString()
                                }
                            }
                        }

                        // This branch is reached only when isAccredit is false or isUpdateProtocol
                        // is true, so one of the two dialogs below always opens. A missing
                        // authorization takes precedence when both hold.
                        if (content.isAccredit == false) {
                            MallDialogFactory.createDialogWithTag(
                                itemView.context,
                                MallDialogBasicModel(
                                    title = "服务授权？",
                                    content = content.protocolContent ?: "",
                                    contentGravity = 3,
                                    positiveContent = "同意授权",
                                    negativeContent = "拒绝",
                                    isAutoDismiss = true,
                                    cancelable = false,
                                    positiveCallback = { _, _ ->
                                        onAgree()
                                    }
                                )
                            )
                        } else if (content.isUpdateProtocol == true) {
                            MallDialogFactory.createDialogWithTag(
                                itemView.context,
                                MallDialogBasicModel(
                                    title = "服务协议更新",
                                    content = content.protocolContent ?: "",
                                    contentGravity = 3,
                                    positiveContent = "同意授权",
                                    negativeContent = "拒绝",
                                    isAutoDismiss = true,
                                    cancelable = false,
                                    positiveCallback = { _, _ ->
                                        onAgree()
                                    }
                                )
                            )
                        }
                    }
                }
            }
        }
        return true
    }
}
