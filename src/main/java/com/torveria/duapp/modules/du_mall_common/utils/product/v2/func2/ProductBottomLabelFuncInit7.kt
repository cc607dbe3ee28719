/*
 * Pins the view's left edge to the parent's left edge; being left rather than start, it stays on
 * the left in right-to-left layouts.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.internal.Lambda

internal class ProductBottomLabelFuncInit7 : Lambda<Unit>(0), (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
    }
}
