/*
 * Setup callback for an ad label: given the container's layout params, a DuAdLabelView and a
 * LayoutSize, it sets the label's verticalGravity to Gravity.BOTTOM and makes no other change.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import android.view.Gravity

import androidx.constraintlayout.widget.ConstraintLayout

import com.torveria.duapp.modules.du_mall_common.ad.widget.DuAdLabelView
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

import kotlin.jvm.internal.Lambda

internal class ProductDefaultAdFuncInit1 :
    Lambda<Unit>(0), (ConstraintLayout.LayoutParams, DuAdLabelView, LayoutSize) -> Unit {
    override fun invoke(
        containerParams: ConstraintLayout.LayoutParams,
        adLabelView: DuAdLabelView,
        layoutSize: LayoutSize,
    ) {
        // containerParams and layoutSize pass through this call untouched; only the state of the
        // label view changes.
        adLabelView.verticalGravity = Gravity.BOTTOM
    }
}
