/*
 * Selects the first entry of the view model's bid channel list. Once the scroll view has rendered,
 * it runs the first-bid guide task with that list and the received bid infos.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils

internal class SellerSellNewDialogInitObserver7(
    private val dialog: SellerSellNewDialog
) : (List<BidChannel>?) -> Unit {
    override fun invoke(bidInfos: List<BidChannel>?) {
        val bidChannels = dialog.viewModel.bidChannels.value.orEmpty()
        // An empty list yields null, so nothing is selected and no guide is scheduled.
        val channel = bidChannels.let {
            if (it.isNotEmpty()) it.firstOrNull() else null
        }
        channel?.let {
            dialog.viewModel.selectedChannel.setValueIfChanged(it)
            ViewTouchUtils.doAfterRender(dialog.binding.scrollView, FirstBidGuideTask(dialog, bidChannels, bidInfos))
        }
    }

}
