/*
 * On dismissal, clears the stored content title, sends the guide-operation update with errors
 * shown as toasts, then runs the optional onDismiss.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade

class SellerSelectSkuDismissAction(private val state: SellerSelectSkuGuideHelper, private val onDismiss: (()->Unit)?): () -> Unit {
    override fun invoke() {
        state.blockContentTitle = ""
        SellerBidFacade.updateGuideOperation(ToastErrorCallback())
        onDismiss?.invoke()
    }
}
