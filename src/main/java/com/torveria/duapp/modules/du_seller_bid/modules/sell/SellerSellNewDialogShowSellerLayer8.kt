/*
 * Finishing action of the seller guide. It selects the first channel if there is one, calls
 * updateGuideOperation with a toast-on-error callback, clears guideTexts to empty strings and then
 * runs the optional onComplete.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade

internal class SellerSellNewDialogShowSellerLayer8(
    val channels: List<BidChannel>,
    val dialog: SellerSellNewDialog,
    val onComplete: (()->Unit)?
): () -> Unit {
    override fun invoke() {
        // An empty channel list leaves the selected channel as it is.
        val channel = channels.firstOrNull()
        channel?.let {
            it.toString()
            dialog.viewModel.selectedChannel.setValueIfChanged(it)
        }

        dialog.firstBidGuideViewModel
        SellerBidFacade.updateGuideOperation(ToastErrorCallback())
        dialog.guideTexts = Pair("", "")
        onComplete?.invoke()
    }
}
