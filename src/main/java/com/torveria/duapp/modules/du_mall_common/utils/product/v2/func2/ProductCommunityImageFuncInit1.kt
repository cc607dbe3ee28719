/*
 * Fixes the view's width-to-height ratio at 3:4; with one side at 0dp, a width of 300px gives a
 * height of 400px.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.internal.Lambda

internal class ProductCommunityImageFuncInit1 : Lambda<Unit>(0), (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.dimensionRatio ="3:4"
    }
}
