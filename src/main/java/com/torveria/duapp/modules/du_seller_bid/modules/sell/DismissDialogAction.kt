/*
 * Closes the sell dialog with dismissAllowingStateLoss, so it also works after state is saved.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

internal class DismissDialogAction(private val dialog: SellerSellNewDialog) : Function0<Unit> {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }

}
