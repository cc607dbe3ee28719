/*
 * Pins the view's bottom edge to the parent's bottom edge and leaves the other constraints on the
 * params unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.internal.Lambda

internal class ProductBottomLabelFuncInit8 : Lambda<Unit>(0), (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }
}
