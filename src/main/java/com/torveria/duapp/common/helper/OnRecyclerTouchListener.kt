/*
 * Open base class for RecyclerView item-touch listeners. onInterceptTouchEvent is final and throws
 * NullPointerException. onTouchEvent throws too unless a subclass overrides it. Disallow-intercept
 * requests are ignored.
 */
package com.torveria.duapp.common.helper

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

open class OnRecyclerTouchListener : RecyclerView.OnItemTouchListener {

    final override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        throw NullPointerException()
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        throw NullPointerException()
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
