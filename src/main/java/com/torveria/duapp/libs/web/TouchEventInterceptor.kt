package com.torveria.duapp.libs.web

import android.view.MotionEvent

/** Sees each touch event a NestedWebView dispatches first; true consumes it. */
fun interface TouchEventInterceptor {
    fun onDispatchTouchEvent(event: MotionEvent): Boolean
}
