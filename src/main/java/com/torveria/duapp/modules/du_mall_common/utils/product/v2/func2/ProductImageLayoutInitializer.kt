/*
 * Init callback in the (params, view, layoutSize) shape that addToConstraintLayout's init lambda
 * takes, intended for a product image view.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

private class ProductImageLayoutInitializer : Function3<ConstraintLayout.LayoutParams, ProductImageLoaderView, LayoutSize, Unit> {
    override fun invoke(
      params: ConstraintLayout.LayoutParams,
      view: ProductImageLoaderView,
      layoutSize: LayoutSize
    ) {
        // Assigns the shared image id that other card parts, such as the front-label overlay,
        // constrain against.
        view.id = R.id.base_product_img
        throw NullPointerException()
    }
}
