/*
 * Parses the string it receives as a bid type and switches the bid-type tab layout to the matching
 * channel.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

/**
 * 根据回传的类型值去选中对应的channel
 */
internal class SizeChannelSelectAction(val activity: SellerSelectSkuActivity) : (String?) -> Unit {
    override fun invoke(preferInfo: String?) {
        // A null value becomes -1 and is ignored.
        val index = preferInfo?.toInt() ?: -1
        if (index != -1) {
            val channelPosition =
                activity.viewModel.getSaleInfo()?.bidChannelList?.indexOfFirst {
                    it.bidType != null && it.bidType == index
                }
            // Falls back to the first tab when no channel matches or the sale info is missing. For
            // example, "3" with bid types [1, 3] selects tab 1.
            activity.binding.bidTypeLayout.selectTab(channelPosition?.takeIf { it >= 0 } ?: 0)
        }
    }
}
