/*
 * Pins the view's start edge to the parent's start edge, which is the left side in left-to-right
 * layouts and the right side in right-to-left ones.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.internal.Lambda

internal class ProductBottomLabelFuncInit9 : Lambda<Unit>(0), (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
    }
}
