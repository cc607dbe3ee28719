/*
 * Provides a private singleton that receives frame layout params, a ViewStub and a LayoutSize, and
 * pins the params to the bottom-right corner by setting their gravity.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.uni

import android.view.Gravity
import android.view.ViewStub
import android.widget.FrameLayout
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

private object InitAdLayoutLambda : (FrameLayout.LayoutParams, ViewStub, LayoutSize) -> Unit {
    override fun invoke(
        lp: FrameLayout.LayoutParams,
        viewStub: ViewStub,
        layoutSize: LayoutSize,
    ) {
        lp.gravity = Gravity.RIGHT or Gravity.BOTTOM
    }
}
