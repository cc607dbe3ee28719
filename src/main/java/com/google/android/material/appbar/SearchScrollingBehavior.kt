/*
 * Logs the y coordinate of every intercepted and handled touch event under one tag, then returns
 * whatever the AppBarLayout scrolling-view behavior decides, so scrolling itself is unchanged.
 */
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.log2.AppLogger

/**
 * The (Context, AttributeSet) constructor lets CoordinatorLayout create this behavior from a
 * layout attribute.
 */
class SearchScrollingBehavior(context: Context, attrs: AttributeSet? = null): AppBarLayout.ScrollingViewBehavior(context, attrs) {

	override fun onInterceptTouchEvent(
		parent: CoordinatorLayout,
		child: View,
		ev: MotionEvent
	): Boolean {
		AppLogger.tag("SearchScrollingBehavior").log("onInterceptTouchEvent   ev.y = ${ev.y}")
		return super.onInterceptTouchEvent(parent, child, ev)
	}

	override fun onTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
		AppLogger.tag("SearchScrollingBehavior").log("onTouchEvent   ev.y = ${ev.y}")
		return super.onTouchEvent(parent, child, ev)
	}
}
