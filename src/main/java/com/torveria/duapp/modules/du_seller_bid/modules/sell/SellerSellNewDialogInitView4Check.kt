/*
 * Forwards a checkbox change to viewModel.submitSelection, ignoring the checked flag and returning
 * that call's result.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

internal class SellerSellNewDialogInitView4Check(
    private val dialog: SellerSellNewDialog
) : (Boolean) -> Any? {
    override fun invoke(checked: Boolean): Any? {
        return dialog.viewModel.submitSelection()
    }

}
