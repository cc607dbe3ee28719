/*
 * Motion-event callback that casts its argument to MotionEvent and then always throws
 * NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.view.MotionEvent

class ButtonV540MotionEventHandler: ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        val event = p1 as MotionEvent
        throw NullPointerException()
    }
}
