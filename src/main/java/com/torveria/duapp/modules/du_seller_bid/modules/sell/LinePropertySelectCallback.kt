/*
 * Passes a property group chosen in a line-style item view straight to the dialog's
 * handlePropertyClick.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellPropertyGroupModel

internal class LinePropertySelectCallback(private val dialog: SellerSellNewDialog) :
    Function1<SellPropertyGroupModel, Unit> {

    override fun invoke(model: SellPropertyGroupModel) {
        dialog.handlePropertyClick(model)
    }
}
