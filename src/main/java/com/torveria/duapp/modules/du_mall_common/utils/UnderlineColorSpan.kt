/*
 * A ForegroundColorSpan that also underlines. The underline is set after the superclass applies
 * the color.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.text.TextPaint
import android.text.style.ForegroundColorSpan

class UnderlineColorSpan(color: Int) : ForegroundColorSpan(color) {
    override fun updateDrawState(tp: TextPaint) {
        super.updateDrawState(tp)
        tp.isUnderlineText = true
    }
}
