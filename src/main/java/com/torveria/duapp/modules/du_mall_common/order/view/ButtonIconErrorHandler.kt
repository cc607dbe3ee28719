/*
 * On a failed icon load, clears every compound drawable from the given text view so no icon is
 * left beside the label.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.widget.TextView

class ButtonIconErrorHandler(
    private val textView: TextView,
): ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        // The argument must be a Throwable, or this cast throws ClassCastException before the
        // drawables are cleared.
        val e = p1 as Throwable
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
}
