/*
 * Single shared instance that places the view between base_product_price_tips and
 * base_product_sold and aligns its bottom with base_product_price.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnetec.seller.R

import kotlin.jvm.internal.Lambda

internal object ProductBottomLabelFuncInit6 : Lambda<Unit>(1), (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        // Left and right, unlike start and end, do not mirror in right-to-left layouts, so
        // price_tips always stays on the view's left.
        params.leftToRight=R.id.base_product_price_tips
        params.rightToLeft=R.id.base_product_sold

        params.bottomToBottom = R.id.base_product_price
    }
}
