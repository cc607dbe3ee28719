/*
 * Opens a fixed URL in the browser on click; a null or empty URL makes the click do nothing.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.view.View
import app.router.RouterHelper

internal class OpenBrowserAction(
    private val url: String?,
    private val dialog: SellerSellNewDialog
) : Function1<View, Unit> {

    override fun invoke(p: View) {
        if (!url.isNullOrEmpty()) {
            RouterHelper.openBrowser(dialog.context, url)
        }
    }

}
