/*
 * Puts the view between base_product_help_sell and base_product_help_wallet and aligns its bottom
 * with base_product_price_tips; with both horizontal sides constrained, a wrap-content view
 * centres in that gap.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

import com.melnetec.seller.R

import kotlin.jvm.internal.Lambda

internal class ProductBottomLabelFuncInit5 : Lambda<Unit>(0), (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.startToEnd = R.id.base_product_help_sell
        params.endToStart = R.id.base_product_help_wallet
        params.bottomToBottom = R.id.base_product_price_tips
    }
}
