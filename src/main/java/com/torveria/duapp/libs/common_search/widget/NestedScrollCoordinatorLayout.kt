/*
 * A CoordinatorLayout that acts as a nested-scroll parent for its own children and, at the same
 * time, as a nested-scroll child of its ancestors. Each nested start, scroll, fling and stop it
 * receives goes to CoordinatorLayout's normal handling and is also relayed upward through one
 * NestedScrollingChildHelper. That helper holds the link to the ancestor parent for each scroll
 * type. The start must be relayed before any scroll or fling can reach an ancestor.
 */
package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.NestedScrollingChildHelper

/**
 * 既作为嵌套滚动的父布局，也把嵌套滚动和惯性滑动事件转发给自身的父布局
 */
open class NestedScrollCoordinatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingChild2 {
    /**
     * It records which ancestor accepted each scroll type, so the start, dispatch and stop calls
     * must all go through this same instance.
     */
    internal val childHelper =
        NestedScrollingChildHelper(this)

    init {
        // While disabled, the helper's startNestedScroll finds no parent and every dispatch below
        // returns false.
        isNestedScrollingEnabled = true
    }

    override fun dispatchNestedFling(
        velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(
        velocityX: Float, velocityY: Float
    ): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * With no type argument, the helper treats this as a touch scroll.
     */
    override fun dispatchNestedPreScroll(
        dxCopy: Int, dyCopy: Int, consumedCopy: IntArray?, offsetInWindowCopy: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(
            dxCopy,
            dyCopy,
            consumedCopy,
            offsetInWindowCopy,
        )
    }

    override fun dispatchNestedPreScroll(
        dxCopy: Int, dyCopy: Int, consumedCopy: IntArray?, offsetInWindowCopy: IntArray?, type: Int
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(
            dxCopy,
            dyCopy,
            consumedCopy,
            offsetInWindowCopy,
            type,
        )
    }

    override fun dispatchNestedScroll(
        dxConsumedCopy: Int, dyConsumedCopy: Int, dxUnconsumedCopy: Int, dyUnconsumedCopy: Int,
        offsetInWindowCopy: IntArray?, type: Int
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumedCopy,
            dyConsumedCopy,
            dxUnconsumedCopy,
            dyUnconsumedCopy,
            offsetInWindowCopy,
            type,
        )
    }

    fun getScrollChildHelper(): NestedScrollingChildHelper {
        return childHelper
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return childHelper.hasNestedScrollingParent(type)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun onNestedFling(
        target: View, velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        // Both results are computed before the OR, so the fling is relayed upward even when super
        // already handled it. Writing handle || dispatchNestedFling(...) would skip the relay
        // whenever handle is true.
        val handle = super.onNestedFling(
            target,
            velocityX,
            velocityY,
            consumed,
        )
        // For example, if super returns false and an ancestor consumes the fling, the result is
        // true.
        val dispatch = dispatchNestedFling(velocityX, velocityY, consumed)
        return handle || dispatch
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val handle = super.onNestedPreFling(
            target,
            velocityX,
            velocityY,
        )
        val dispatch = dispatchNestedPreFling(velocityX, velocityY)
        return handle || dispatch
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int, consumed: IntArray
    ) {
        // The ancestor runs before this layout's behaviors. It sees the same consumed and
        // unconsumed deltas, and the consumed array goes only to super.
        dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            null,
            type,
        )
        super.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed,
        )
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // The relay starts first, so an ancestor is found even if no behavior accepts. Returning
        // true when either side accepts keeps this layout receiving the rest of the gesture.
        val startNestedScroll = childHelper.startNestedScroll(axes, type)
        val onStartNestedScroll = super.onStartNestedScroll(child, target, axes, type)
        return onStartNestedScroll || startNestedScroll
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        // The ancestor link for this type is released before super finishes its own stop handling.
        stopNestedScroll(type)
        super.onStopNestedScroll(target, type)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }
}
