/*
 * A text view that, after each normal measure pass, hands itself to an optional callback and
 * measures again with the same specs when the callback returns true, so the callback can adjust
 * text or layout based on the first result.
 */
package com.torveria.duapp.modules.du_mall_common.widget.measureCallback

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import measure.AgreementDialogListener

class MeasureSetTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr), AgreementDialogListener {



    @JvmField
    var measureCallback: ((View) -> Boolean)? = null

    // Measures a second time when the callback asks for it
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A null callback or a false result keeps the first measurement, and the callback is not
        // called again after the second pass.
        if (measureCallback?.invoke(this) == true) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setMeasureCallback(measureCallback: (View) -> Boolean) {
        this.measureCallback = measureCallback
    }
}
