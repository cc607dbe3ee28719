/*
 * Creates an add-property view on each call, using the stored view's context instead of the
 * parent's, with a callback tied to the dialog.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellAddPropertyView

internal class SellAddPropertyFactory(
    private val view: View,
    private val dialog: SellerSellNewDialog
) :
    Function1<ViewGroup, SellAddPropertyView> {

    override fun invoke(parent: ViewGroup): SellAddPropertyView {
        return SellAddPropertyView(view.context, SellAddPropertyCallback(dialog))
    }
}
