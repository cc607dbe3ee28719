/*
 * Creates a square-style property view on each call, using the stored view's context instead of
 * the parent's, and sends each selection to the dialog's property click handler.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellItemSquarePropertyView

internal class SellItemSquareFactory(
    private val view: View,
    private val dialog: SellerSellNewDialog
) :
    Function1<ViewGroup, SellItemSquarePropertyView> {

    override fun invoke(parent: ViewGroup): SellItemSquarePropertyView {
        return SellItemSquarePropertyView(view.context, clickListener = SquarePropertySelectCallback(dialog))
    }
}
