/*
 * Lays out a short vertical divider followed by a text label, in a centered horizontal row. Both
 * use the same color resource. Callers fill tagView and can reach lineView directly.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.display.ScreenUtils
import com.torveria.duapp.modules.du_mall_common.R

class BottomTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val lineView = View(context).apply {
        // The divider is 0.5dp by 7dp, with 4dp margins on each side and 1dp on top.
        layoutParams = LayoutParams(
            ScreenUtils.dpToPx(0.5f),
            ScreenUtils.dpToPx(7f)
        ).apply {
            setMargins(ScreenUtils.dpToPx(4.0f), ScreenUtils.dpToPx(1.0f), ScreenUtils.dpToPx(4.0f), 0)
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_hex_BEC1C7))

    }
    val tagView = TextView(context).apply {
        // Size is in dp, so the label does not follow the system font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        setTextColor(ContextCompat.getColor(context, R.color.color_hex_BEC1C7))
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(lineView)
        addView(tagView)
    }
}
