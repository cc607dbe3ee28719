/*
 * Layout hook for an image loader view placed in a ConstraintLayout. Its invoke leaves the layout
 * params, the view and the layout size as they are, so whatever the caller already set stays in
 * effect.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

internal class IdolCommunityFavFuncV2Init1 : Function3<ConstraintLayout.LayoutParams, DuImageLoaderView, LayoutSize, Unit> {
    override fun invoke(lp: ConstraintLayout.LayoutParams, view: DuImageLoaderView, layoutSize: LayoutSize) {
    }
}
