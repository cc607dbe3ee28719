package com.torveria.duapp.common.drawable

import android.util.DisplayMetrics

/**
 * Screen metrics the placeholder drawables size themselves with; set when the app starts.
 */
object DrawableDimens {
    @JvmField
    var displayMetrics: DisplayMetrics? = null

    fun dp(value: Float): Float = value * (displayMetrics?.density ?: 1f)
}
