/*
 * Opens the related spot-bid page for a chosen SKU and then collapses the dialog's
 * all-selected-SKU panel if it is showing. Its three arguments are a channel type, an inventory
 * number and an operate code, and all three are passed on to the navigator.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator

/**
 * SellerSellNewDialog.goSell 中的回调
 */
internal class SellerSellNewDialogGoSellCallback(private val channel: BidChannel, private val sku: Sku, private val dialog: SellerSellNewDialog, private val activity: FragmentActivity) :
    Function3<Int?, String?, Int, Unit> {
    override fun invoke(
        channelType: Int?,
        inventoryNo: String?,
        operate: Int
    ) {
        // A null channelType falls back to the channel's toWantBuySaleType.
        val saleType = channelType ?: channel.toWantBuySaleType
    
        // A missing skuId or price is sent as 0, and a missing source as an empty string.
        MallRouteNavigator.openRelatedSpotBid(
            activity,
            saleType,
            sku.skuId ?: 0L,
            sku.price ?: 0L,
            sku.buyerBiddingNo,
            inventoryNo,
            1,
            operate,
            dialog.viewModel.sellModel?.source ?: "",
        )
        val selectAllSkuView = dialog.binding.layoutAllSelectedSku
        // The panel is toggled only when it is shown, so a hidden panel stays hidden.
        if (selectAllSkuView.show) {
            selectAllSkuView.toggle()
        }
    }
}
