/*
 * A page bar item that turns a single tap anywhere on it, including over its children, into a call
 * of the stored click listener.
 */
package com.torveria.duapp.modules.rn.views.pagebar

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.facebook.react.views.view.ReactViewGroup

class DUMiniPageBarItemView(context: Context?) : ReactViewGroup(context) {

    var itemClickListener: View.OnClickListener? = null

    private val gestureDetector: GestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                itemClickListener?.onClick(this@DUMiniPageBarItemView)
                return true
            }
        })

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return super.onTouchEvent(ev)
    }

    /**
     * The listener is stored rather than given to View, so a click fires only from onSingleTapUp.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        itemClickListener = l
    }

    /**
     * Intercepting every event sends touches on child content to this view's detector.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
