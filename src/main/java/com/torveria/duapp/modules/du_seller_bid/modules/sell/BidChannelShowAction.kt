/*
 * Switches the sell dialog's panels so only the view passed in is shown. Each panel (skus, flash,
 * nine-five, pre-sale status) is made visible only when it equals p. The go-sell container and the
 * scroll view's bottom margin follow the skus panel.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.view.View
import androidx.core.view.isVisible
import com.torveria.duapp.libs.layout.dsl.helper.marginBottom
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import app.display.ScreenUtils as DensityUtils

internal class BidChannelShowAction(
    private val channel: BidChannel,
    private val dialog: SellerSellNewDialog
) : Function1<View?, Unit> {

    override fun invoke(p: View?) {
        // Only the skus panel gets a 64dp bottom margin, matching the go-sell container shown in
        // the same case; any other p, including null, gives 0.
        marginBottom(
            if (dialog.skusBinding!!.skusView == p) DensityUtils.dp(64) else 0,
            dialog.binding!!.scrollView
        )
        dialog.skusBinding!!.skusView.isVisible = dialog.skusBinding!!.skusView == p
        dialog.binding!!.flGoSellContainer.isVisible = dialog.skusBinding!!.skusView == p
        // The price row is only touched when there is something to show in it
        if (channel.consignTextInfo != null || dialog.viewModel.saleInfo?.tips.orEmpty()
                .isNotEmpty() || channel.protocolInfo != null
        ) {
            // This compares against the skus binding's root, not skusView; when the condition
            // above is false, the tips keep their earlier visibility.
            dialog.binding!!.flBottomTips.isVisible = dialog.skusBinding!!.root == p
        }
        dialog.flashBinding!!.sellerFlashView.isVisible = dialog.flashBinding!!.sellerFlashView == p
        dialog.nineFiveBinding!!.nineFiveView.isVisible = dialog.nineFiveBinding!!.nineFiveView == p
        dialog.binding!!.pmPreSaleStatusView.isVisible = dialog.binding!!.pmPreSaleStatusView == p
    }
}
