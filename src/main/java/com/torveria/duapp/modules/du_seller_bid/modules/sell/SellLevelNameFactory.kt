/*
 * Creates a level-name view on each call and attaches select and add-property callbacks tied to
 * the dialog.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellLevelNameView

internal class SellLevelNameFactory(
    private val view: View,
    private val dialog: SellerSellNewDialog
) : Function1<ViewGroup, SellLevelNameView> {

    override fun invoke(parent: ViewGroup): SellLevelNameView {
        // view.context on the right still reads the constructor's view, because the new local is
        // not in scope in its own initializer.
        val view = SellLevelNameView(view.context)
        view.setSelectCallback(SellLevelNameSelectCallback(dialog))
        view.setAddPropertyCallback(SellLevelNameAddPropertyCallback(dialog, view))
        return view
    }
}
