/*
 * Places the view's start edge against the end of base_product_preparing_time; this callback sets
 * no vertical constraint.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnetec.seller.R

import kotlin.jvm.internal.Lambda

internal class ProductBottomLabelFuncInit4 : Lambda<Unit>(0), (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.startToEnd = R.id.base_product_preparing_time
    }
}
