/*
 * Opens the pre-sale application page through the launcher's activity result launcher rather than
 * plain navigation. Before launching, it sets PreSaleCompleteAction as the launcher's completion
 * listener, so the sale info can be fetched again.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import android.content.Intent
import app.router.RouterHelper
import com.alibaba.android.arouter.launcher.ARouter

class PreSaleApplyAction(val activity: SellerSelectSkuActivity): () -> Unit {
    override fun invoke() {
        activity.launcher?.let { launcher ->
            var spuId = activity.viewModel.getSaleInfo()?.spuId
            launcher.completeListener = PreSaleCompleteAction(activity)
            val resultLauncher = launcher.resultLauncher
            val postcard = ARouter.getInstance().build("/seller/PreSaleApplyActivityPage")
                .withLong("spuId", spuId ?: 0)
            // Fills in the route's destination so the explicit Intent below can target it.
            RouterHelper.completeRoute(postcard)
            val intent = Intent(launcher.activity, postcard.destination)
            intent.putExtras(postcard.extras)
            resultLauncher.launch(intent)
        }
    }
}
