/*
 * Holds the icon size and overlap in pixels that Loan36ProductInfoView reads when it lays out its
 * row of stacked icons.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

class FinanceStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each icon is a square with this side, in pixels.
     */
    val iconSize = DimenUtils.dpToPx(16)
    // how far each icon slides under the previous one
    val iconOverlap = DimenUtils.dpToPx(6)
}
