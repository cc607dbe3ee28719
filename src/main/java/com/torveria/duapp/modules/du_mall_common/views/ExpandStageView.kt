/*
 * Text view that shows a string resource in bold near-black text over a drawable background,
 * padded 20dp on the left only.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.display.ScreenUtils

class ExpandStageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context,attrs,defStyleAttr) {
    init {
        text = getStringRes(2131756312)
        background = ContextCompat.getDrawable(context, 2131230935)
        setPadding(ScreenUtils.dpToPx(20), 0, 0, 0)
        setTextColor(Color.parseColor("#14151A"))
        // Passing the current typeface keeps its family and applies only bold.
        setTypeface(typeface, Typeface.BOLD)
    }
    companion object {
        /**
         * Both limit lists end with Int.MAX_VALUE, which no Int value exceeds.
         */
        val twoStageLimits = listOf(2, Int.MAX_VALUE)
        val threeStageLimits = listOf(5,10, Int.MAX_VALUE)
    }
}
