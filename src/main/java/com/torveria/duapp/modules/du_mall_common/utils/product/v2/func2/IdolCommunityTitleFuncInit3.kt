/*
 * Another layout hook for a generic view in a ConstraintLayout. Its invoke changes none of its
 * three arguments, so the caller's layout params and view state stay unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

internal class IdolCommunityTitleFuncInit3 :
    Function3<ConstraintLayout.LayoutParams, View, LayoutSize, Unit> {
    override fun invoke(
        lp: ConstraintLayout.LayoutParams,
        view: View,
        layoutSize: LayoutSize
    ) {
    }
}
