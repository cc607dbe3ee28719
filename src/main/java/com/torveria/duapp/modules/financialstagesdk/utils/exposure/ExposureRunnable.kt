/*
 * Decides which adapter items are visible on screen right now and reports the ones that were not
 * visible on the last pass. run stops early if the delegate is destroyed or not attached.
 * Otherwise it applies any pending reset and builds a visible list, which is filled only when the
 * owner is at least RESUMED and the root view is attached and shows some area. It then diffs that
 * list against the delegate's exposedItems, fires the callbacks and replaces the history. All
 * working state lives on the delegate: the reusable rects and offset, exposedItems, partialItems,
 * resetRequested and state.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.exposure

import android.view.View
import androidx.core.os.TraceCompat
import androidx.lifecycle.Lifecycle
import com.torveria.duapp.common.utils.TimeRecorder
import app.log2.AppLogger

class ExposureRunnable(val delegate: FsExposureDelegate<*>) : Runnable {

    override fun run() {
        val exposure = delegate
        // These two checks return before any trace section is opened, so no endSection is owed on
        // these paths, and state is left as it was.
        if (exposure.isDestroyed) {
            AppLogger.warn("${exposure.tag} onExposure is not allow, isStopExposure:false, isDestroyed:${exposure.isDestroyed}")
            return
        }
        if (!exposure.isAttached) {
            AppLogger.warn("${exposure.tag} onExposure is not allow, is not isAttached")
            return
        }
        // The outer timer and section opened here are closed at the end of run, and the inner
        // section at the end of the visible-list step. Every one of these calls is gated by the
        // same traceEnabled flag, so the begin and end calls stay paired.
        if (exposure.traceEnabled) {
            TimeRecorder.startTimer("${exposure.tag}#onExposure")
            TraceCompat.beginSection("${exposure.tag}#onExposure")
        }
        val isReset = exposure.resetRequested
        val exposureList = exposure.exposedItems
        // A reset clears the history, so the diff below takes the empty-history branch and reports
        // every visible item as new. The flag is cleared before resetCallback runs.
        if (isReset) {
            exposure.resetRequested = false
            exposureList.clear()
            exposure.resetCallback.invoke()
        }
        val partialExposures = exposure.partialItems
        // partialItems is rebuilt from scratch on every pass.
        partialExposures.clear()
        if (exposure.traceEnabled) {
            TraceCompat.beginSection("${exposure.tag}#onExposure#calculateVisibleList")
        }
        // A lifecycle below RESUMED gives an empty list. The history is then replaced with that
        // empty list, so once the owner resumes, every visible item is reported again.
        val visibleList: List<Any> = if (!exposure.owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            emptyList()
        } else {
            val adapter = exposure.adapter
            val itemCount = adapter.getItemCount()
            if (itemCount > 0) {
                val rootView = adapter.getRootView()
                if (!rootView.isAttachedToWindow) {
                    emptyList()
                } else {
                    val containerVisibleRect = exposure.visibleRect
                    // Returns false when the root view has no visible area. Otherwise it fills the
                    // container's visible bounds in global coordinates, which every item is
                    // compared against.
                    if (rootView.getGlobalVisibleRect(containerVisibleRect)) {
                        val topOffset = containerVisibleRect.top + 0
                        val bottomOffset = containerVisibleRect.bottom + 0
                        val leftOffset = containerVisibleRect.left + 0
                        val rightOffset = containerVisibleRect.right + 0
                        containerVisibleRect.top = topOffset
                        containerVisibleRect.bottom = bottomOffset
                        containerVisibleRect.left = leftOffset
                        containerVisibleRect.right = rightOffset
                        val exposureItems = mutableListOf<Any>()
                        for (itemIndex in 0 until itemCount) {
                            val itemView = adapter.getItemView(itemIndex)
                            // Null children, children that are INVISIBLE or GONE, and detached
                            // children are never counted.
                            if (itemView == null || itemView.visibility != View.VISIBLE || !itemView.isAttachedToWindow) {
                                continue
                            }
                            val offset = exposure.offset
                            val itemVisibleRect = exposure.itemRect
                            // offset receives the global position of the item's top-left corner,
                            // and itemRect receives the item's visible area in global coordinates.
                            if (itemView.getGlobalVisibleRect(itemVisibleRect, offset)) {
                                val itemWidth = itemVisibleRect.width()
                                val itemHeight = itemVisibleRect.height()
                                // Skips empty areas, for example a visible rect 0 wide and 40 high
                                // gives 0.
                                if (itemWidth * itemHeight <= 0) {
                                    continue
                                }
                                val width = itemView.width
                                val height = itemView.height
                                val childBounds = exposure.childBounds
                                // Holds the item's full size in its own coordinates; its area is
                                // totalSize below.
                                childBounds.set(0, 0, width, height)
                                val childBound = exposure.childBound
                                // Moves the visible rect into item-local coordinates, clips it to
                                // the item's own bounds, then moves it back. Example: offset
                                // (100,200) and rect (100,200,400,500) become (0,0,300,300), are
                                // clipped by (0,0,300,250), and return as (100,200,400,450). If
                                // there is no overlap, the item is skipped.
                                if (childBound != DEFAULT_CHILD_BOUND) {
                                    itemVisibleRect.offset(-offset.x, -offset.y)
                                    if (!itemVisibleRect.setIntersect(itemVisibleRect, childBounds)) {
                                        continue
                                    }
                                    itemVisibleRect.offset(offset.x, offset.y)
                                }
                                val visibleRect = exposure.intersection
                                // Both rects are in global coordinates, so the result is the part
                                // of the item that is also inside the container.
                                val isVisible = visibleRect.setIntersect(containerVisibleRect, itemVisibleRect)
                                val visibleSize = visibleRect.width() * visibleRect.height()
                                val totalSize = childBounds.width() * childBounds.height()
                                if (isVisible && visibleSize >= totalSize * 0.0f) {
                                    // 宽松的条件, 任何一个方向能露出一部分就曝光了
                                    val item = adapter.getItem(itemIndex)
                                    // Stops the same item, found at two positions in one pass,
                                    // from being added twice.
                                    if (item != null && !exposure.containsItem(exposureItems, item)) {
                                        exposureItems.add(item)
                                    }
                                } else if (isVisible && exposure.partialRatio >= 0f && visibleSize >= exposure.partialRatio * totalSize) {
                                    val item = adapter.getItem(itemIndex)
                                    if (item != null) {
                                        partialExposures.add(item)
                                    }
                                }
                            }
                        }
                        exposureItems
                    } else {
                        emptyList()
                    }
                }
            } else {
                emptyList()
            }
        }
        if (exposure.traceEnabled) {
            TraceCompat.endSection()
        }
        // Items visible now but absent from the previous history. Example: history [A,B] and
        // visible [B,C] give [C].
        val misExposures = if (exposureList.isEmpty()) {
            // 如果曝光列表为空, 说是第一次曝光, 所有的元素都需要曝光
            visibleList
        } else {
            if (visibleList.isEmpty()) {
                // 当前可视列表为空, 说明没有任何曝光
                emptyList()
            } else {
                // 当前可视列表非空, 需要对比曝光列表, 找到新增的曝光
                mutableListOf<Any>().also {
                    for (newItem in visibleList) {
                        if (exposure.containsItem(exposureList, newItem)) {
                            continue
                        }
                        it.add(newItem)
                    }
                }
            }
        }
        val disappearList = emptyList<Any>()
        // Partial items that were in the old history are kept ahead of the visible list, so they
        // are not reported as new later. Example: history [A,B], partial [A] and visible [B,C]
        // give the history [A,B,C].
        if (partialExposures.isNotEmpty()) {
            val myPartialExposures = mutableListOf<Any>()
            for (partialExposure in partialExposures) {
                if (exposure.containsItem(exposureList, partialExposure)) {
                    myPartialExposures.add(partialExposure)
                }
            }
            exposureList.clear()
            exposureList.addAll(myPartialExposures)
            exposureList.addAll(visibleList)
        } else {
            exposureList.clear()
            exposureList.addAll(visibleList)
        }
        // callback receives only newly seen items. exposureAllCallback receives the full visible
        // list on every non-empty pass. The callback trace section is not gated by traceEnabled.
        if (misExposures.isNotEmpty()) {
            TraceCompat.beginSection("${exposure.tag}#onExposure#callback")
            exposure.callback.invoke(misExposures)
            TraceCompat.endSection()
        }
        if (visibleList.isNotEmpty()) {
            exposure.exposureAllCallback.invoke(visibleList)
        }
        disappearList.isEmpty()
        if (exposure.traceEnabled) {
            TraceCompat.endSection()
            TimeRecorder.stopTimer("${exposure.tag}#onExposure", null)
        }
        // Reached only on the full path; the early returns at the top leave state unchanged.
        exposure.state = ExposureState.InitialState.INSTANCE
    }
}
