/*
 * Checks on each run whether the delegate's bound view shows its item inside the container's
 * offset-adjusted visible area, and reports items that have newly come into view. A run stops
 * early when the delegate is destroyed or detached. The visible key comes from binder.getKey(0)
 * and is compared with the delegate's exposed list, so onExposure gets only items not reported
 * since they were last seen, while exposureAllCallback gets every visible item. The lists, scratch
 * rects and flags all live on the delegate, which each run reads and rewrites.
 */
package com.torveria.duapp.libs.seller_homes.common.exposure

import android.view.View
import androidx.core.os.TraceCompat
import androidx.lifecycle.Lifecycle
import com.torveria.duapp.common.utils.TimeRecorder
import app.log2.AppLogger

internal class ExposureTask(
    private val delegate: MallExposureDelegate<*>
) : Runnable {

    override fun run() {
        if (delegate.isDestroyed) {
            val isAllowed =
                "${delegate.tag} onExposure is not allow, isStopExposure:false, isDestroyed:${delegate.isDestroyed}"
            AppLogger.warn(isAllowed)
            return
        } else if (!delegate.isAttached) {
            AppLogger.warn("${delegate.tag} onExposure is not allow, is not isAttached")
            return
        }
        if (delegate.traceEnabled) {
            TimeRecorder.startTimer("${delegate.tag}#onExposure")
            TraceCompat.beginSection("${delegate.tag}#onExposure")
        }
        // clearPending is a one-shot request: it is reset here, the exposed history is dropped and
        // resetCallback runs, so this run reports every visible item again.
        val reset = delegate.clearPending
        val exposed = delegate.exposedList
        if (reset) {
            delegate.clearPending = false
            exposed.clear()
            delegate.resetCallback()
        }
        val pending = delegate.pendingList
        pending.clear()
        if (delegate.traceEnabled) {
            TraceCompat.beginSection("${delegate.tag}#onExposure#calculateVisibleList")
        }
        val visible = mutableListOf<Any>()
        // Below RESUMED nothing is measured, so visible stays empty and the exposed list is
        // emptied further down; items are reported again after the owner resumes.
        if (!delegate.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        } else {
            val binder = delegate.binder
            val container = binder.getExposureView()
            if (!container.isAttachedToWindow) {
            } else {
                val containerRect = delegate.visibleRect
                if (!container.getGlobalVisibleRect(containerRect)) {
                } else {
                    // Each container edge is passed through the delegate's offset functions, which
                    // can move that edge before the intersection below.
                    containerRect.top = delegate.topOffset(containerRect.top)
                    containerRect.bottom = delegate.bottomOffset(containerRect.bottom)
                    containerRect.left = delegate.leftOffset(containerRect.left)
                    containerRect.right = delegate.rightOffset(containerRect.right)
                    val view = binder.getView()
                    if (view == null || view.visibility != View.VISIBLE || !view.isAttachedToWindow) {
                    } else {
                        val offset = delegate.offset
                        val temp = delegate.tempRect
                        // offset receives the global position of the view's origin, used below to
                        // move temp between global and view-local coordinates.
                        if (!view.getGlobalVisibleRect(temp, offset)) {
                        } else {
                            val parentAreaEmpty = temp.width() * temp.height() <= 0
                            if (parentAreaEmpty) {
                            } else {
                                val viewWidth = view.width
                                val viewHeight = view.height
                                val childBound = delegate.childBound
                                childBound.set(0, 0, viewWidth, viewHeight)
                                val childBoundFilter = delegate.childBoundFilter
                                // a view whose visible part lies outside its own bound is skipped
                                var outOfChildBound = false
                                // Only a filter other than DEFAULT_CHILD_BOUND runs; it gets view,
                                // childBound and temp, then temp is shifted into view-local space,
                                // clipped to childBound and shifted back to global space.
                                if (childBoundFilter != DEFAULT_CHILD_BOUND) {
                                    childBoundFilter(view, childBound, temp)
                                    temp.offset(-offset.x, -offset.y)
                                    if (!temp.setIntersect(temp, childBound)) {
                                        outOfChildBound = true
                                    } else {
                                        temp.offset(offset.x, offset.y)
                                    }
                                }
                                if (!outOfChildBound) {
                                    // Holds childBound's area in pixels, the full view size unless
                                    // the filter changed childBound; a 300x200 view gives 60000.
                                    val intersectAreaEmpty = childBound.width() * childBound.height()
                                    val rect = delegate.intersectRect
                                    // Both rects are in global coordinates here, so rect becomes
                                    // the part of the view that lies inside the adjusted
                                    // container.
                                    val intersect = rect.setIntersect(containerRect, temp)
                                    val fullyExposed =
                                        intersect && (rect.width() * rect.height() >= intersectAreaEmpty * 0f)
                                    if (fullyExposed) { // full exposed
                                        val item = binder.getKey(0)
                                        if (!delegate.containsItem(visible, item)) {
                                            visible.add(item)
                                        }
                                    } else if (intersect) { // pending
                                        val threshold = delegate.threshold
                                        if (threshold >= 0 && rect.width() * rect.height() >= intersectAreaEmpty * threshold) {
                                            val item = binder.getKey(0)
                                            pending.add(item)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (delegate.traceEnabled) {
            TraceCompat.endSection()
        }
        // exposed and pending
        val onExposureList = if (exposed.isEmpty() || visible.isEmpty()) {
            visible
        } else {
            visible.filter { !delegate.containsItem(exposed, it) }
        }
        val newPending = emptyList<Any>()
        if (pending.isNotEmpty()) {
            // Pending items that were already exposed stay in the list so they are not reported
            // again, and the current visible items are added after them.
            val carry = pending.filter { delegate.containsItem(exposed, it) }
            exposed.clear()
            exposed.addAll(carry)
            exposed.addAll(visible)
        } else {
            // Items not visible in this run drop out of the history and count as new when they
            // reappear; in the example above exposed becomes [B, C].
            exposed.clear()
            exposed.addAll(visible)
        }
        if (onExposureList.isNotEmpty()) {
            TraceCompat.beginSection("${delegate.tag}#onExposure#callback")
            delegate.onExposure(onExposureList)
            TraceCompat.endSection()
        }
        if (visible.isNotEmpty()) {
            // Receives every visible item, including ones onExposure skipped as already exposed.
            delegate.exposureAllCallback(visible)
        }
        if (newPending.isNotEmpty()) {
        }
        if (delegate.traceEnabled) {
            TraceCompat.endSection()
            TimeRecorder.stopTimer("${delegate.tag}#onExposure", null)
        }
        delegate.state = ExposureState.Idle.INSTANCE
    }
}
