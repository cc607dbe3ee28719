/*
 * Layout callback that anchors a view after base_product_time_sale_countdown_label, placing its
 * start edge at that label's end and aligning the two bottom edges.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnetec.seller.R

import kotlin.jvm.internal.Lambda

internal class ProductBottomLabelFuncInit1 : Lambda<Unit>(0), (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        // Start and end flip in right-to-left layouts, so there the view sits on the label's left
        // side instead.
        params.startToEnd = R.id.base_product_time_sale_countdown_label
        params.bottomToBottom = R.id.base_product_time_sale_countdown_label
    }
}
