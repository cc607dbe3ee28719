/*
 * Sets the color, start-aligned vertical centering and size 10 on a rank subtext view, with the
 * size applied through LayoutSize.setTextSize2.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view

import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

private val RankSubTextLayout: (ConstraintLayout.LayoutParams, AppCompatTextView, LayoutSize) -> Unit =
    { params, view, size ->
        view.apply {
            // The params argument is never touched, so this sets no constraints.
            setTextColor(Color.parseColor("#7f7f8e"))
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            size.setTextSize2(this, 10)
        }
    }
