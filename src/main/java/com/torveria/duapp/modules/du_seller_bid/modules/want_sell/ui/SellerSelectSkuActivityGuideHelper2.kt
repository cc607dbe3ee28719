/*
 * Works as a no-argument factory that builds a new SellerSelectSkuGuideHelper on every call.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper.SellerSelectSkuGuideHelper

private class SellerSelectSkuActivityGuideHelper2 : Function0<SellerSelectSkuGuideHelper> {
    override fun invoke(): SellerSelectSkuGuideHelper {
        return SellerSelectSkuGuideHelper()
    }
}
