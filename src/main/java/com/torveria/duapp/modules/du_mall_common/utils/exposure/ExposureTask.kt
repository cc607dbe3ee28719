/*
 * Runs one exposure pass: it measures which children of the delegate's target are visible inside
 * the parent's visible area, then reports them through callbacks. The pass reads the child count
 * first, then the parent, then each child and its key. It reuses the delegate's scratch rects, its
 * offset point and its item lists. exposedItems holds the keys from the previous pass, so only
 * items that were not visible last time reach exposureCallback.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.view.View
import androidx.core.os.TraceCompat
import androidx.lifecycle.Lifecycle
import com.torveria.duapp.common.utils.TimeRecorder
import app.log2.AppLogger

/**
 * 计算可见 View 并回调曝光的任务
 */
class ExposureTask<T : Any>(val delegate: MallExposureDelegate<T>) : Runnable {

    override fun run() {
        // Early returns only log; they leave delegate.state unchanged.
        if (delegate.isStopExposure || delegate.isDestroyed()) {
            AppLogger.warn("${delegate.tag} onExposure is not allow, isStopExposure:${delegate.isStopExposure}, isDestroyed:${delegate.isDestroyed()}")
            return
        }
        if (!delegate.isAttached) {
            AppLogger.warn("${delegate.tag} onExposure is not allow, is not isAttached")
            return
        }
        if (delegate.traceEnabled) {
            TimeRecorder.startTimer("${delegate.tag}#onExposure")
            TraceCompat.beginSection("${delegate.tag}#onExposure")
        }
        // The reset flag is consumed here, so it applies to one pass only. Clearing exposedItems
        // makes every currently visible item count as new again.
        val resetApplied = delegate.needsReset
        val exposedItems = delegate.exposedItems
        if (resetApplied) {
            delegate.needsReset = false
            exposedItems.clear()
            delegate.visibleCache.items.clear()
            delegate.resetCallback()
        }
        val pendingItems = delegate.pendingItems
        // Scratch list, emptied at the start of each pass.
        pendingItems.clear()
        if (delegate.traceEnabled) {
            TraceCompat.beginSection("${delegate.tag}#onExposure#calculateVisibleList")
        }
        val visibleItems: List<T> = run datasource@{
            // When the owner is below RESUMED the list is empty, so exposedItems is cleared below
            // and items expose again after resume.
            if (!delegate.owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                emptyList()
            } else {
                val childCount = delegate.target.getChildCount()
                if (childCount <= 0) {
                    return@datasource emptyList()
                }
                val parent = delegate.target.getParent()
                if (!parent.isAttachedToWindow) {
                    return@datasource emptyList()
                }
                val parentRect = delegate.parentRect
                if (!parent.getGlobalVisibleRect(parentRect)) {
                    return@datasource emptyList()
                }
                val visibleItems = ArrayList<T>()
                // The offsets are added to each edge, so a negative bottomOffset shrinks the area.
                // With top 0, bottom 1000, topOffset 100 and bottomOffset -50, the area becomes
                // 100..950.
                parentRect.top += delegate.topOffset()
                parentRect.bottom += delegate.bottomOffset()
                parentRect.left += delegate.leftOffset()
                parentRect.right += delegate.rightOffset()
                for (i in 0 until childCount) {
                    val child = delegate.target.getChildAt(i) ?: continue
                    if (child.visibility != View.VISIBLE || !child.isAttachedToWindow) {
                        continue
                    }
                    val offset = delegate.offset
                    val childRect = delegate.childRect
                    // The offset point receives the global position of the child's top-left
                    // corner, and the later bounds step uses it.
                    if (!child.getGlobalVisibleRect(childRect, offset)) {
                        continue
                    }
                    val childWidth = childRect.width()
                    val childHeight = childRect.height()
                    // A width or height of zero gives area 0, and such children are skipped.
                    if (childWidth * childHeight <= 0) {
                        continue
                    }
                    val childBoundWidth = child.width
                    val childBoundHeight = child.height
                    val childBoundRect = delegate.childBounds
                    childBoundRect.set(0, 0, childBoundWidth, childBoundHeight)
                    // A custom bound function narrows the child's local bounds. The global rect is
                    // moved into child-local coordinates, clipped to those bounds, then moved
                    // back. If nothing remains, the child is skipped.
                    if (delegate.childBoundFunc != com.torveria.duapp.modules.du_mall_common.utils.exposure.DEFAULT_CHILD_BOUND) {
                        delegate.childBoundFunc(parent, child, childBoundRect)
                        childRect.offset(-offset.x, -offset.y)
                        if (!childRect.setIntersect(childRect, childBoundRect)) continue
                        childRect.offset(offset.x, offset.y)
                    }
                    val intersectRect = delegate.intersectRect
                    val intersect = intersectRect.setIntersect(parentRect, childRect)
                    val viewVisibleArea = intersectRect.width() * intersectRect.height()
                    val viewArea = childBoundRect.width() * childBoundRect.height()
                    // Because the area is multiplied by 0, any child that overlaps the adjusted
                    // parent rect is taken as visible.
                    if (intersect && viewVisibleArea >= viewArea * 0f) {
                        @Suppress("UNCHECKED_CAST")
                        val exposureItem = delegate.target.getItemKey(i, child) as T? ?: continue
                        // A key matching one already collected in this pass is dropped, so each
                        // item is reported at most once.
                        if (delegate.containsSameItem(visibleItems, exposureItem)) {
                            continue
                        }
                        visibleItems.add(exposureItem)
                    } else if (intersect && delegate.threshold >= 0f && viewVisibleArea >= viewArea * delegate.threshold) {
                        @Suppress("UNCHECKED_CAST")
                        val thresholdItem = delegate.target.getItemKey(i, child) as T? ?: continue
                        pendingItems.add(thresholdItem)
                    }
                }
                visibleItems
            }
        }
        if (delegate.traceEnabled) {
            TraceCompat.endSection()
        }
        // New items are the visible ones not in the previous exposedItems. With previous {A, B}
        // and visible {B, C}, the callback gets [C].
        val visibilityProcess = if (exposedItems.isEmpty()) {
            visibleItems
        } else {
            if (visibleItems.isEmpty()) {
                emptyList()
            } else {
                visibleItems.filter { !delegate.containsSameItem(exposedItems, it) }
            }
        }
        if (pendingItems.isNotEmpty()) {
            val currentItems =
                pendingItems.filter { delegate.containsSameItem(exposedItems, it) }
            exposedItems.clear()
            exposedItems.addAll(currentItems)
            exposedItems.addAll(visibleItems)
        } else {
            // exposedItems becomes exactly the current visible set. An item that scrolls out and
            // back in is therefore reported again.
            exposedItems.clear()
            exposedItems.addAll(visibleItems)
        }
        if (visibilityProcess.isNotEmpty()) {
            TraceCompat.beginSection("${delegate.tag}#onExposure#callback")
            // Receives only the newly visible items, and only when there is at least one.
            delegate.exposureCallback(visibilityProcess)
            TraceCompat.endSection()
        }
        if (visibleItems.isNotEmpty()) {
            // Receives the full visible list on every pass that finds anything visible, including
            // items reported before.
            delegate.exposureAllCallback(visibleItems)
        }
        if (delegate.traceEnabled) {
            TraceCompat.endSection()
            TimeRecorder.stopTimer("${delegate.tag}#onExposure", null)
        }
        // The state returns to the no-event value only after a pass finishes.
        delegate.state = ExposureStates.NoneEvent.INSTANCE
    }
}
