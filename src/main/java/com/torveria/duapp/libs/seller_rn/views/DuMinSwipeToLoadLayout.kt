/*
 * A swipe-to-refresh container for React Native children. Each child that is not a
 * SwipeStateListener is passed to setup, both when setupViews walks the existing children and when
 * a child is added later. Load-more is switched off, so only pull-to-refresh stays active.
 */
package com.torveria.duapp.libs.seller_rn.views

import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.swipe.SwipeStateListener
import com.facebook.react.uimanager.events.NativeGestureUtil
import com.torveria.duapp.common.helper.swipetoload.DuSwipeToLoad
import com.torveria.duapp.modules.rn.utils.MiniLog

class DuMinSwipeToLoadLayout(context: Context) : DuSwipeToLoad(context) {

    init {
        MiniLog.verbose("DuMinSwipeToLoadLayout", "initial")
    }

    override fun setupViews() {
        setupRefreshHeader()
        (0 until childCount).forEach {
            val child = getChildAt(it)
            // SwipeStateListener children are skipped here and in onViewAdded, so they are never
            // passed to setup.
            if (child is SwipeStateListener) {
                return@forEach
            }
            setup(child)
        }

        isLoadMoreEnabled = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        MiniLog.verbose("DuMinSwipeToLoadLayout", "onFinishInflate")
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val interceptTouchEvent = super.onInterceptTouchEvent(event)
        if (interceptTouchEvent) {
            // Tells React Native that a native gesture has started, so its JavaScript touch
            // handling can stop while this layout takes over.
            NativeGestureUtil.notifyNativeGestureStarted(this, event)
        }
        return interceptTouchEvent
    }

    override fun onViewAdded(view: View) {
        super.onViewAdded(view)
        if (view is SwipeStateListener) {
            return
        }
        setup(view)
    }
}
