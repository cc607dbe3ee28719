/*
 * Styles a rank card background. It anchors the view's bottom to the parent and paints a vertical
 * gradient; the LayoutSize argument is ignored.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

private val RankBackgroundLayout: (ConstraintLayout.LayoutParams, View, LayoutSize) -> Unit =
    { params, view, _ ->
        params.apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        view.background = GradientDrawable().apply {
            // The gradient blends from the first parsed color at the top to the second at the
            // bottom.
            colors = intArrayOf(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#CCF5F5F9")
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }
