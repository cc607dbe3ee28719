/*
 * Supplies AbsoluteSizeSpan subclasses that change the size of a text range; CustomerSpanV2 takes
 * its size in dp because the dip flag is set, and can also swap the typeface.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import app.display.ScreenUtils

object MallTextHelper {

    /**
     * 自定义文本字号的Span
     */
    private class CustomerSpan : AbsoluteSizeSpan(0) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.baselineShift = ds.baselineShift
        }

        /**
         * Measurement goes through the same draw-state change so the laid-out width matches the
         * drawn text.
         */
        override fun updateMeasureState(ds: TextPaint) {
            updateDrawState(ds)
        }
    }

    /**
     * 自定义文本字号的Span
     */
    class CustomerSpanV2(sizeSp: Int, private val typeface: Typeface? = null) :
        AbsoluteSizeSpan(sizeSp, true) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            typeface?.let {
                ds.typeface = it
            }
            // 基线下移1dp
            ds.baselineShift += ScreenUtils.dpToPx(1)
        }

        /**
         * Reuses the draw path so size, typeface and baseline shift also apply when the text is
         * measured.
         */
        override fun updateMeasureState(ds: TextPaint) {
            updateDrawState(ds)
        }

    }
}
