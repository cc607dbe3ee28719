/*
 * Layout hook for a product image loader view inside a ConstraintLayout. Its invoke leaves the
 * layout params, the view and the layout size as they are, so the caller's existing layout stays
 * in effect.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

internal class IdolCommunityInfoFuncInit1 :
    Function3<ConstraintLayout.LayoutParams, ProductImageLoaderView, LayoutSize, Unit> {
    override fun invoke(
        lp: ConstraintLayout.LayoutParams,
        view: ProductImageLoaderView,
        layoutSize: LayoutSize
    ) {
    }
}
