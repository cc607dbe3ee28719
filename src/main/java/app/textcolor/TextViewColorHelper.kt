/*
 * Builds a ColorStateList from the color fields of a TextColorAttrs and sets it as the text color
 * of the wrapped TextView. The caller assigns attrs first and then calls applyColorStateList;
 * ShapeTextView does this once at the end of its init.
 */
package app.textcolor

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView

/**
 * 修改TextView上的文字颜色
 */
class TextViewColorHelper(val view: TextView) {

    /**
     * Color source for applyColorStateList; while it is null, that method returns without touching
     * the view.
     */
    var attrs: TextColorAttrs? = null

    fun applyColorStateList() {
        attrs?.apply {
            // State specs are matched in order and the first match wins. An enabled view that is
            // both pressed and selected therefore gets selectedColor, and the empty spec at the
            // end catches every other state.
            mTextColorStateList = if (attrs?.stateListEnabled == true) {
                ColorStateList(
                    arrayOf<IntArray>(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused),
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf()
                    ),
                    attrs?.let {
                        // Colors line up by position with the seven specs above, and the checked
                        // spec reuses selectedColor. Each null color becomes Color.TRANSPARENT.
                        intArrayOf(
                            it.disabledColor?.defaultColor ?: Color.TRANSPARENT,
                            it.selectedColor?.defaultColor ?: Color.TRANSPARENT,
                            it.selectedColor?.defaultColor ?: Color.TRANSPARENT,
                            it.pressedColor?.defaultColor ?: Color.TRANSPARENT,
                            it.focusedColor?.defaultColor ?: Color.TRANSPARENT,
                            it.normalColor?.defaultColor ?: Color.TRANSPARENT,
                            it.normalColor?.defaultColor ?: Color.TRANSPARENT,
                        )
                    } ?: intArrayOf()
                )
            } else {
                // Two-entry list: disabledColor when not enabled, normalColor for every other
                // state.
                ColorStateList(
                    arrayOf<IntArray>(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf()
                    ),
                    intArrayOf(
                        disabledColor?.defaultColor ?: Color.TRANSPARENT,
                        normalColor?.defaultColor ?: Color.TRANSPARENT,
                    )
                )
            }
            view.setTextColor(mTextColorStateList)
        }
    }

    private var mTextColorStateList: ColorStateList? = null
}
