/*
 * Handles a press on a guide step's button. It notifies the caller with the next step's view tag,
 * copies the next step's titles into the helper state, and reports that step's exposure. It then
 * sends a click event built from the current step's content title, the spu id and the pressed
 * title.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper

import androidx.appcompat.widget.AppCompatTextView
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.guide.helper.GuideIndexHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import app.guide.view.GuideLayerAbove

/**
 * 引导按钮点击：回调下一步、更新曝光信息并上报点击埋点
 */
class GuideLayerClickAction(val guideHelper: GuideIndexHelper,
                      val onButtonClick: ((String?) -> Unit)?,
                      val state: SellerSelectSkuGuideHelper) : (String, Int) -> Unit {
    override fun invoke(buttonTitle: String, index: Int) {
        // index + 1 is the next step; the callback fires only when that layout is a
        // GuideLayerAbove, so it is skipped after the last step.
        val above = guideHelper.getLayoutStyle(index + 1) as? GuideLayerAbove
        if (above != null) {
            onButtonClick?.invoke(above.view?.tag?.toSafeString())
        }
        val model = guideHelper.getLayoutStyle(index + 1)
        model?.let {
            // Missing views leave the titles as empty strings.
            state.buttonTitle = it.view?.findViewById<AppCompatTextView>(R.id.tvNext)?.text?.toString() ?: ""
            state.blockContentTitle =
                it.view?.findViewById<AppCompatTextView>(R.id.tv_deco)?.text?.toString() ?: ""
            state.reportExposure()
        }
        // The click event describes the step just left, read at index.
        val current = guideHelper.getLayoutStyle(index)
        current?.let {
            val blockContentTitle =
                    it.view?.findViewById<AppCompatTextView>(R.id.tv_deco)?.text?.toString() ?: ""
            val createArrayMap = BidParamMapBuilder.createArrayMap(
                    8,
                    state.spuId,
                    "block_content_title",
                    blockContentTitle,
                    "spu_id"
            )
            // This is the pressed title passed in, not the tvNext text stored in state.
            createArrayMap["button_title"] = buttonTitle
            SensorTracker.track(
                "trade_common_click",
                "625",
                "2519",
                createArrayMap
            )
        }
    }
}
