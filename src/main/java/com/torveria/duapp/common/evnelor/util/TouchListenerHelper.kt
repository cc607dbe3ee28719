/*
 * Walks a view tree, searching children from last to first, and installs a touch listener on each
 * visible scrollable container it meets (ScrollView, ScrollingView or WebView). The listener
 * forwards every MotionEvent to a callback without consuming it. The helper keeps the attached
 * view only through a weak reference. The caller sets activity or fragment to choose the root the
 * search starts from.
 */
package com.torveria.duapp.common.evnelor.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ScrollView
import androidx.core.view.ScrollingView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class TouchListenerHelper {
    var touchViewRef: WeakReference<View>? = null
    var touchCallback: ((event: MotionEvent) -> Unit)? = null
    var activity: FragmentActivity? = null
    var fragment: Fragment? = null

    class WeakTouchListener(callback: ((event: MotionEvent) -> Unit)) : View.OnTouchListener {

        val callbackRef = WeakReference(callback)

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            callbackRef.get()?.invoke(event)
            // Returning false leaves the event to the view's own handling, so scrolling keeps
            // working.
            return false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attachTouchListener(view: View?, callback: (event: MotionEvent) -> Unit) {
        if (view == null) return
        // Only visible ViewGroups qualify, so a plain View or any hidden subtree is ignored. A
        // WebView passes because it is a ViewGroup.
        if (view is ViewGroup && view.visibility == View.VISIBLE) {
            //如果是ScrollView等支持滑动的view或容器则加监听
            if (view is ScrollView
                || view is ScrollingView
                || view is WebView
            ) {
                // Skips reattaching when this exact view was the last one given the listener.
                if (touchViewRef?.get() == view) return
                touchViewRef = WeakReference(view)
                // Storing the callback here keeps a strong reference to it. WeakTouchListener
                // holds it only weakly, so without this field it could be collected and touches
                // would silently stop forwarding.
                touchCallback = callback
                view.setOnTouchListener(WeakTouchListener(callback))
            } else {
                //非滑动容器，则继续向下找
                val viewGroup = when {
                    view is ViewGroup -> view
                    else -> null
                }
                val viewGroupSize = viewGroup?.childCount ?: 0
                if (viewGroupSize > 0) {
                    // Each scrollable match found in the recursion overwrites touchViewRef, so the
                    // reference ends on the last view attached. setOnTouchListener replaces any
                    // listener that view already had.
                    for (i in viewGroupSize - 1 downTo 0) {
                        attachTouchListener(viewGroup?.getChildAt(i), callback)
                    }
                }
            }
        }
    }
}
