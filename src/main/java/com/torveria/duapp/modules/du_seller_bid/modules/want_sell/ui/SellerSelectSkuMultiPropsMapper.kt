/*
 * Turns a Sku into the label MULTI_PROPS or NOT_MULTI_PROPS, based on its multiProps flag.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import com.torveria.duapp.modules.du_mall_common.model.Sku

private class SellerSelectSkuMultiPropsMapper : Function1<Sku, String> {
    override fun invoke(obj: Sku): String {
        return if (obj.multiProps) "MULTI_PROPS" else "NOT_MULTI_PROPS"
    }
}
