/*
 * Handles a tap on the add-property item. It opens the add-size page with spu and category ids,
 * then sends a click tracking event with the item's text and both current tab titles.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellAddPropertyModel
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import app.safety.SafetyUtil

internal class SellAddPropertyCallback(private val dialog: SellerSellNewDialog) :
    Function1<SellAddPropertyModel, Unit> {

    override fun invoke(item: SellAddPropertyModel) {
        // Only navigation depends on the dialog being alive; the tracking below runs either way.
        if (SafetyUtil.isSupportFragmentAlive(dialog)) {
            // Missing sale info or product data sends 0 for level1CategoryId and categoryId rather
            // than stopping navigation, and categoryId takes the level-3 id.
            ARouter.getInstance().build("/seller/AddSizePage")
                .withLong("spuId", dialog.viewModel.spuId)
                .withLong("level1CategoryId", dialog.viewModel.saleInfo?.level1CategoryId ?: 0L)
                .withLong(
                    "categoryId", dialog.viewModel.productModel?.spuInfo?.level3CategoryId ?: 0L
                )
                .navigation(dialog.context)
        }
        val contentTitle = item.text
        val trackMap = BidParamMapBuilder.createArrayMap(
            8,
            dialog.viewModel.spuId,
            "block_content_title", contentTitle,
            "spu_id"
        )
        // Both tab titles are read from the dialog at tap time, so they reflect the current
        // selection.
        trackMap["level_1_tab_title"] = dialog.getBidName()
        trackMap["level_2_tab_title"] = dialog.getPriceTabText()
        SensorTracker.track(
            "trade_common_click", "381", "4697", trackMap
        )
    }
}
