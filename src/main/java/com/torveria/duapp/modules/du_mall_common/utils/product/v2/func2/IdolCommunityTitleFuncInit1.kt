/*
 * Layout hook for a measuring text view inside a ConstraintLayout. Its invoke reads none of its
 * arguments and changes neither the layout params nor the view, so the caller's constraints and
 * text setup apply unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize
import com.torveria.duapp.modules.du_mall_common.widget.measureCallback.MeasureSetTextView

internal class IdolCommunityTitleFuncInit1 :
    Function3<ConstraintLayout.LayoutParams, MeasureSetTextView, LayoutSize, Unit> {
    override fun invoke(
        lp: ConstraintLayout.LayoutParams,
        view: MeasureSetTextView,
        layoutSize: LayoutSize
    ) {
    }
}
