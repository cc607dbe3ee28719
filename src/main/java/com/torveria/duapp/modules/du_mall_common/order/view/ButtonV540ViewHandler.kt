/*
 * View callback that casts its argument to View and then always throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.view.View

class ButtonV540ViewHandler: ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        throw NullPointerException()
    }
}
