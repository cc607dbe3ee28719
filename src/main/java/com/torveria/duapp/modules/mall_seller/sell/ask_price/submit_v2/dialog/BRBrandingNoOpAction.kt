/*
 * A callable that takes a branding item view and performs no work when invoked.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

internal class BRBrandingNoOpAction(
    val view: WBSServiceBrandingDialog.BRBrandingItemView
) : () -> Unit {

    override fun invoke() {
        // Intentionally does nothing
    }
}
