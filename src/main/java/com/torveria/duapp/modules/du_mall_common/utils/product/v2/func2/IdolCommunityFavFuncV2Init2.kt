/*
 * Prepares a plain view as a hidden overlay with a vertical shade: it hides the view and gives it
 * a gradient background. The layout params and layout size are passed in but never read.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

internal class IdolCommunityFavFuncV2Init2 : Function3<ConstraintLayout.LayoutParams, View, LayoutSize, Unit> {
    override fun invoke(lp: ConstraintLayout.LayoutParams, view: View, layoutSize: LayoutSize) {
        // GONE means the view takes no layout space until a caller makes it visible again.
        view.visibility = View.GONE
        val bgDrawable = GradientDrawable().apply {
            // Alpha 0x24 (36 of 255, about 14 percent) black at the top fades to fully transparent
            // at the bottom.
            colors =
                intArrayOf(Color.parseColor("#24000000"), Color.parseColor("#00000000"))
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
        view.background = bgDrawable
    }
}
