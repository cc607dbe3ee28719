/*
 * Callback for one step of the seller guide layer, given that step's button label and index. Using
 * the next guide node, it reads a bidType from that node view's tag and selects the matching
 * channel. It then copies the next node's title and next-button texts into dialog.guideTexts and
 * refreshes the sell layer. Finally it tracks the tap using the current node's title.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import androidx.appcompat.widget.AppCompatTextView
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.guide.helper.GuideIndexHelper
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import app.guide.view.GuideLayerAbove

internal class SellerSellNewDialogShowSellerLayer7(
    val guideHelper: GuideIndexHelper,
    val channels: List<BidChannel>,
    val dialog: SellerSellNewDialog
) : (String, Int) -> Unit {

    override fun invoke(label: String, index: Int) {

        val nextGuideNode = guideHelper.getLayer(index + 1) // 下一个引导
        if (nextGuideNode is GuideLayerAbove) {
            // view 的 tag 中存放的是 bidType
            nextGuideNode.view?.tag?.toSafeString()?.toIntOrNull()?.let { bidType ->
                val bidChannel = channels.firstOrNull {
                    it.bidType == bidType
                }
                bidChannel?.let {
                    it.toString()
                    dialog.viewModel.selectedChannel.setValueIfChanged(it)
                }
            }
        }

        // 更新下一个引导的文案
        guideHelper.getLayer(index + 1)?.let {
            // A missing view or text view yields an empty string for that part of the pair.
            val title = it.view?.findViewById<AppCompatTextView>(R.id.tv_deco)?.text?.toString().orEmpty()
            val next = it.view?.findViewById<AppCompatTextView>(R.id.tvNext)?.text?.toString().orEmpty()
            dialog.guideTexts = Pair(title, next)
            dialog.updateSellLayer()
        }

        // When index has no layer, no click event is tracked.
        guideHelper.getLayer(index)?.let { curGuideNode ->

            val title =
                curGuideNode.view?.findViewById<AppCompatTextView>(R.id.tv_deco)?.text?.toString()
                    .orEmpty()

            // 点击事件埋点
            val properties = BidParamMapBuilder.createArrayMap(
                8,
                dialog.viewModel.spuId,
                "block_content_title",
                title,
                "spu_id"
            ).apply {
                put("button_title", label)
            }

            SensorTracker.track(
                "trade_common_click",
                "381",
                "2519",
                properties
            )
        }
    }

}
