/*
 * Creates a line-style property view on each call, taking the context from the stored view rather
 * than the parent, and routing selections to the dialog.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellItemLinePropertyView

internal class SellItemLineFactory(
    private val view: View,
    private val dialog: SellerSellNewDialog
) :
    Function1<ViewGroup, SellItemLinePropertyView> {

    override fun invoke(parent: ViewGroup): SellItemLinePropertyView {
        return SellItemLinePropertyView(view.context, callback = LinePropertySelectCallback(dialog))
    }
}
