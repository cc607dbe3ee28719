/*
 * A three-argument function taking constraint layout params, an image loader view and a layout
 * size, which sets the not-collected fav icon on the view.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.func

import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

/**
 * Init lambda of ProductFavFunc; sets the icon and then always throws.
 */
internal class ProductFavFuncInit :
    Function3<ConstraintLayout.LayoutParams, DuImageLoaderView, LayoutSize, Unit?> {
    override fun invoke(p1: ConstraintLayout.LayoutParams, p2: DuImageLoaderView, p3: LayoutSize): Unit? {
        // This is the same drawable that the fav func shows when collectionType is 0.
        p2.setImageResource(2131231551)
        throw NullPointerException()
    }
}
