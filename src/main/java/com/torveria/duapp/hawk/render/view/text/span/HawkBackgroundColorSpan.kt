/*
 * A BackgroundColorSpan subtype that adds no behavior of its own.
 */
package com.torveria.duapp.hawk.render.view.text.span

import android.text.style.BackgroundColorSpan

class HawkBackgroundColorSpan(@androidx.annotation.ColorInt color: Int) : BackgroundColorSpan(color) {
}
