/*
 * Zeroes the top inset before passing it to the framework's fitSystemWindows, so only left, right
 * and bottom insets become padding and content extends under the status bar.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class FitWindowsConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Deprecated("Deprecated in Java")
    override fun fitSystemWindows(insets: Rect): Boolean {
        insets.top = 0
        return super.fitSystemWindows(insets)
    }

}
