/*
 * Same inset handling as the ConstraintLayout variant, for a LinearLayout: the incoming Rect is
 * edited in place, then the remaining insets go to the default handling.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * FitWindows 模式下，去掉 Top 边衬，让内容显示在 status bar 背后
 */
class FitWindowsLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    @Deprecated("Deprecated in Java")
    override fun fitSystemWindows(insets: Rect): Boolean {
        insets.top = 0
        return super.fitSystemWindows(insets)
    }

}
