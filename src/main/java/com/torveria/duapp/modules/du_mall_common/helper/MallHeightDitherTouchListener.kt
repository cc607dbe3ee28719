/*
 * A RecyclerView item touch listener that logs each touch event offered for interception.
 * onTouchEvent and onRequestDisallowInterceptTouchEvent do nothing.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.log2.AppLogger

class MallHeightDitherTouchListener : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        AppLogger.info("MallHeightDitherMonitorImpl onInterceptTouchEvent.")
        val status = MallHeightDitherStatus.NOT_DITHER
        throw NullPointerException()
    }

    /**
     * RecyclerView routes events here only after onInterceptTouchEvent returns true.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

}
