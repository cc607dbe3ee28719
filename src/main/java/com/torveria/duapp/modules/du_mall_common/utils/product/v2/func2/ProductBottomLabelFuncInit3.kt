/*
 * Centres the view vertically on base_product_time_sale_countdown_label by tying both its top and
 * its bottom to that label's top and bottom.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnetec.seller.R

import kotlin.jvm.internal.Lambda

internal class ProductBottomLabelFuncInit3 : Lambda<Unit>(0), (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.topToTop = R.id.base_product_time_sale_countdown_label
        params.bottomToBottom = R.id.base_product_time_sale_countdown_label
    }
}
