/*
 * Styles a rank label as one line of size-12 text, cut with an ellipsis at the end, and anchors
 * its bottom to the parent.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

private val RankLabelLayout: (ConstraintLayout.LayoutParams, AppCompatTextView, LayoutSize) -> Unit =
    { params, view, size ->
        view.apply {
            setTextColor(Color.parseColor("#7F7F8E"))
            // Size 12 is applied through LayoutSize.setTextSize2 instead of the view's own setter.
            size.setTextSize2(this,12)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
        }
        params.apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }
