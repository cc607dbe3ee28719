/*
 * Icon-font text view whose glyph and text colour are set together by applyCheckedState from a
 * selected flag and an enabled flag, also keeping isSelected in step.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.torveria.duapp.common.widget.font.IconFontTextView

class MallCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE
) : IconFontTextView(context, attrs, defStyle) {

    fun applyCheckedState(select: Boolean, enable: Boolean) {
        val colorRes: Int
        val textRes: Int
        when {
            enable -> {
                if (select) {
                    colorRes = 2131100019
                    textRes = 2131757352
                    isSelected = true
                } else {
                    colorRes = 2131099940
                    textRes = 2131757379
                    isSelected = false
                }
            }
            else -> {
                colorRes = 2131099944
                textRes = 2131757379
                isSelected = false
            }
        }
        // Both values are resource ids and are resolved against the view's context on each call.
        setText(textRes)
        setTextColor(ContextCompat.getColor(context, colorRes))
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }


}
