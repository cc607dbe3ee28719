/*
 * Observer that ignores the emitted map and only asks the dialog to refresh its bottom state.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

/**
 * SellerSellNewDialog.initObserver 中的观察回调
 */
internal class SellerSellNewDialogSortedMapObserver(
    private val dialog: SellerSellNewDialog
) : Function1<Map<*, *>?, Unit> {
    override fun invoke(it: Map<*, *>?) {
        dialog.refreshBottomState()
    }
}
