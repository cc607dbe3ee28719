/*
 * Sets the start margin that ConstraintLayout uses only while the view's start anchor is GONE,
 * sized by DesignWidthUtils.scaleWidthDefault(15, 1, false).
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils

import kotlin.jvm.internal.Lambda

internal class ProductBottomLabelFuncInit10 : Lambda<Unit>(0), (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        params.goneStartMargin = DesignWidthUtils.scaleWidthDefault(15, 1, false)
    }
}
