/*
 * Hook that receives only ConstraintLayout params; invoke leaves them unchanged, so the caller's
 * constraints and sizes stay in effect.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

internal class ProductAttractionFuncInit5 : Function1<ConstraintLayout.LayoutParams, Unit> {
    override fun invoke(lp: ConstraintLayout.LayoutParams) {
    }
}
