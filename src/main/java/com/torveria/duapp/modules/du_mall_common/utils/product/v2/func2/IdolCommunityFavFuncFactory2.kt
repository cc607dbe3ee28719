/*
 * Adapts a product item view to its position, so callers that expect a plain function can get an
 * item's index.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import com.torveria.duapp.common.component.module.getItemPosition
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemView

internal class IdolCommunityFavFuncFactory2 : Function1<ProductItemView<*>, Int> {
    override fun invoke(itemView: ProductItemView<*>): Int {
        // Delegates to the getItemPosition extension, so the result is whatever that lookup
        // reports for this view.
        return itemView.getItemPosition()
    }
}
