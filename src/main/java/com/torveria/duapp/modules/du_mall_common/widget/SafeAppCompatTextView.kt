/*
 * Wraps both setTypeface overloads in a TextView. If the framework call throws a
 * NullPointerException, the call is repeated with Typeface.DEFAULT, so the view falls back to the
 * default font instead of crashing.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SafeAppCompatTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attributeSet, defStyle) {
    override fun setTypeface(tf: Typeface?) {
        try {
            super.setTypeface(tf)
        } catch (e: NullPointerException) {
            super.setTypeface(Typeface.DEFAULT)
        }
    }

    override fun setTypeface(tf: Typeface?, style: Int) {
        try {
            super.setTypeface(tf, style)
        } catch (e: NullPointerException) {
            // The fallback keeps the requested style and changes only the typeface.
            super.setTypeface(Typeface.DEFAULT, style)
        }
    }
}
