/*
 * Icon-font text view that shows a string resource in bold grey over a drawable background, with a
 * 20dp left padding.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.torveria.duapp.common.widget.font.IconFontTextView
import app.display.ScreenUtils

class ExpandStageIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconFontTextView(context,attrs,defStyleAttr) {
    init {
        text = context.getString(2131755691)
        background = ContextCompat.getDrawable(context, 2131230935)
        // Only the left padding is converted from dp; the top and bottom paddings are 10 raw
        // pixels.
        setPadding(ScreenUtils.dpToPx(20), 10, 0, 10)
        setTextColor(Color.parseColor("#aaaabb"))
        setTypeface(typeface, Typeface.BOLD)
    }
    companion object {
        /**
         * Each limit list ends with Int.MAX_VALUE, which no Int value exceeds.
         */
        val twoStageLimits = listOf(2, Int.MAX_VALUE)
        val threeStageLimits = listOf(5,10, Int.MAX_VALUE)
    }
}
