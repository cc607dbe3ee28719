/*
 * Layout hook for a generic view in a ConstraintLayout. Its invoke leaves the params, the view and
 * the layout size untouched, keeping the caller's settings.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

internal class IdolCommunityTitleFuncInit2 :
    Function3<ConstraintLayout.LayoutParams, View, LayoutSize, Unit> {
    override fun invoke(lp: ConstraintLayout.LayoutParams, view: View, layoutSize: LayoutSize) {
    }
}
