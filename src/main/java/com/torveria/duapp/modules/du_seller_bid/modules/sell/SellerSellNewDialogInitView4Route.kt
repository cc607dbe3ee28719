/*
 * Opens the add-size page through ARouter, starting navigation from the level name view's context.
 * It passes the view model's spuId and the level-1 and level-3 category ids. It sends 0 for a
 * category id whenever sale info, product info or spu info is null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellLevelNameView

internal class SellerSellNewDialogInitView4Route(
    private val dialog: SellerSellNewDialog,
    private val levelNameView: SellLevelNameView
) : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/seller/AddSizePage")
            .withLong(
                "spuId",
                dialog.viewModel.spuId
            )
            .withLong(
                "level1CategoryId",
                dialog.viewModel.saleInfo?.level1CategoryId ?: 0
            )
            .withLong(
                "categoryId",
                dialog.viewModel.productModel?.spuInfo?.level3CategoryId ?: 0
            ).navigation(
                levelNameView.context
            )
    }

}
