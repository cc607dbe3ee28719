/*
 * Flips the dialog's protocol check box when the attached view is clicked.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.view.View

internal class ToggleCheckBoxAction(private val dialog: SellerSellNewDialog) :
    Function1<View, Unit> {

    override fun invoke(p: View) {
        dialog.binding!!.protocolCheckBox.toggle()
    }
}
