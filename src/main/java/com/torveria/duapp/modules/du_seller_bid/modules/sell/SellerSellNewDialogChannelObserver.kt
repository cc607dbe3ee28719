/*
 * Handles a new list of bid channels by rebuilding the dialog's bid-type tabs. Each channel is
 * first reported as an exposure event. The tab layout is then cleared, and the tab to select is
 * chosen. Tabs are then re-added in list order, with only the chosen one marked selected. A null
 * list still clears the tabs but adds none.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import tracking.SensorParamsBuilder

/**
 * SellerSellNewDialog.initObserver 中出价渠道列表的回调
 */
internal class SellerSellNewDialogChannelObserver(
    private val dialog: SellerSellNewDialog
) : Function1<List<BidChannel>?, Unit> {
    override fun invoke(channels: List<BidChannel>?) {
        dialog.loadReporter.attach(0, dialog.binding.bidTypeLayout)
        // Exposure is sent once per channel before the tabs are rebuilt. A null list sends
        // nothing.
        channels?.forEach { channel ->
            val content = channel.activityCornerMarkTxt.orEmpty()
            // A channel with no bidType is reported with sell_way_id -1.
            val type = channel.bidType ?: -1
            val params = SensorParamsBuilder.build(8, dialog.viewModel.spuId, "spu_id", "button_title", content)
            params.put("sell_way_id", type)
            SensorTracker.track("trade_sell_block_exposure", "381", "4318", params)
        }
        dialog.binding.bidTypeLayout.removeAllTabs()
        // This runs after removeAllTabs, so a null list leaves the layout with no tabs.
        if (channels == null) return
        // Defaults to index 0. If several channels have defaultRouteFlag set, the last one wins.
        var firstTabPos = 0
        channels.forEachIndexed { index, bidChannel ->
            if (bidChannel.defaultRouteFlag) {
                firstTabPos = index
            }
        }
        // 优先选中与当前出价类型一致的渠道
        for ((index, bidChannel) in channels.withIndex()) {
            // The first channel whose bidType equals the view model's bidType replaces the
            // default-route choice. For example, with [A default, B matching], index 1 is
            // selected.
            if ((bidChannel.bidType == dialog.viewModel.bidType && bidChannel.saleType == dialog.viewModel.saleType) ||
                bidChannel.bidType == dialog.viewModel.bidType
            ) {
                firstTabPos = index
                break
            }
        }
        channels.forEachIndexed { index, bidChannel ->
            val tabLayout = dialog.binding.bidTypeLayout
            val tab = dialog.binding.bidTypeLayout.newTab()
            tab.setText(bidChannel.bidName ?: "")
            // Only the tab at firstTabPos is added as selected.
            tabLayout.addTab(tab, index == firstTabPos)
        }
    }
}
