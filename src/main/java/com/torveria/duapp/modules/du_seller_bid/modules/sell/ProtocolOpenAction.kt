/*
 * Opens the channel's protocol page on click; the URL passed on is null when the channel has no
 * protocol info.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.view.View
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import app.router.RouterHelper

internal class ProtocolOpenAction(
    private val channel: BidChannel,
    private val dialog: SellerSellNewDialog
) : Function1<View?, Unit> {

    override fun invoke(p: View?) {
        RouterHelper.openUrlWithBundle(dialog.context, channel.protocolInfo?.protocolUrl, null)
    }
}
