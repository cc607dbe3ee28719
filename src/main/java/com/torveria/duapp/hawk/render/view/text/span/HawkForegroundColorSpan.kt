package com.torveria.duapp.hawk.render.view.text.span

import android.text.style.ForegroundColorSpan

/**
 * A ForegroundColorSpan under its own type. The color is a packed ARGB int.
 */
class HawkForegroundColorSpan(@androidx.annotation.ColorInt color: Int) : ForegroundColorSpan(color) {
}
