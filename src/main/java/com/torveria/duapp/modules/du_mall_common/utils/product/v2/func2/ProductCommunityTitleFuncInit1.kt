/*
 * Setup callback that receives the container's layout params, a MeasureSetTextView and a
 * LayoutSize, and turns on the text view's isMultiLine and isSetText flags.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout

import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize
import com.torveria.duapp.modules.du_mall_common.widget.measureCallback.MeasureSetTextView

import kotlin.jvm.internal.Lambda

internal class ProductCommunityTitleFuncInit1 :
    Lambda<Unit>(0), (ConstraintLayout.LayoutParams, MeasureSetTextView, LayoutSize) -> Unit {
    override fun invoke(
        containerParams: ConstraintLayout.LayoutParams,
        backTagView: MeasureSetTextView,
        layoutSize: LayoutSize,
    ) {
        // Only the text view is changed here; containerParams and layoutSize keep the state they
        // arrived with.
        backTagView.isMultiLine = true
        backTagView.isSetText= true
    }
}
