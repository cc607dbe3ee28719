/*
 * Pins the view's end edge to the parent's end edge and leaves the other constraints on the params
 * as they were.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.internal.Lambda

internal class ProductBottomLabelFuncInit11 : Lambda<Unit>(0), (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    }
}
