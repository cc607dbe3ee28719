/*
 * Runs a recycler component as a staggered-grid list. createView builds the HawkRecyclerView
 * together with its StaggeredGridLayoutManager, adapter, decoration and auto-scroller, and stores
 * them in the inherited fields that the prop setters later act on. Adapter changes and scroll
 * stops call requestVisibleRangeUpdate, which throttles the request and posts work to the view.
 * Scroll-state changes become ViewEventEmitter events. The inherited isDragging flag marks a drag
 * between DRAGGING and the following SETTLING or IDLE.
 */
package com.torveria.duapp.hawk.render.components

import action.AppLogBridge
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torveria.duapp.hawk.annotations.HawkProp
import com.torveria.duapp.hawk.event.ViewEventEmitter
import com.torveria.duapp.hawk.render.view.recycle.HawkRecyclerAdapter
import com.torveria.duapp.hawk.render.view.recycle.HawkRecyclerDecoration
import com.torveria.duapp.hawk.render.view.recycle.HawkRecyclerView
import com.torveria.duapp.hawk.render.view.recycle.RecyclerAutoScroller
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext

class HWWaterFlowComponentInstance(context: HawkRuntimeContext) : HWRecyclerViewComponentInstance(context) {

    // first and last visible adapter positions over all spans
    fun findVisibleRange() : Pair<Int, Int> {
        // Any other layout manager, or none, yields (0, 0).
        val manager = layoutManager as? StaggeredGridLayoutManager ?: return Pair(0, 0)
        val spanCount = manager.spanCount
        var firstVisibleItemPosition = IntArray(spanCount)
        var lastVisibleItemPosition = IntArray(spanCount)
        firstVisibleItemPosition = (layoutManager as? StaggeredGridLayoutManager)?.findFirstVisibleItemPositions(firstVisibleItemPosition) ?: firstVisibleItemPosition
        lastVisibleItemPosition = (layoutManager as? StaggeredGridLayoutManager)?.findLastVisibleItemPositions(lastVisibleItemPosition) ?: lastVisibleItemPosition
        var first = firstVisibleItemPosition[0]
        var end: Int = lastVisibleItemPosition[0]
        AppLogBridge.logDebug("HWWaterFlowComponentInstance", "${firstVisibleItemPosition.toList().toString()} --- ${lastVisibleItemPosition.toList().toString()}")
        // Takes the minimum of the per-span first positions and the maximum of the last ones. For
        // example, two spans with firsts [4, 3] and lasts [9, 10] give (3, 10).
        for(i in 0 until spanCount) {
            if (firstVisibleItemPosition[i] <= first) {
                first = firstVisibleItemPosition[i]
            }
        }
        for(i in 0 until spanCount) {
            if (lastVisibleItemPosition[i] >= end) {
                end = lastVisibleItemPosition[i]
            }
        }
        return Pair(first, end)
    }

    /**
     * A call made less than 10 ms after the last accepted one is dropped, not deferred. Calls at
     * 0, 5 and 12 ms run only the first and the third.
     */
    fun requestVisibleRangeUpdate() {
        //防抖
        if (System.currentTimeMillis() - lastUpdateTime < 10L) {
            return
        }
        lastUpdateTime = System.currentTimeMillis()
        //渲染逻辑主线程
        val recyclerView = view as HawkRecyclerView? ?: return
        // post queues the runnable on the view's message queue, so it runs later on the main
        // thread rather than inside the adapter or scroll callback that asked for it.
        recyclerView.post(WaterFlowLogRunnable(this))
    }

    override fun createView(context: HawkRuntimeContext): HawkRecyclerView {
        val h = HawkRecyclerView(context)
        h.addOnScrollListener(mListener)
        //layoutManager
        val tempManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // Starts as one vertical column. setColumn and setScrollDirection change this same manager
        // later through the layoutManager field.
        h.layoutManager = tempManager
        val adapter = HawkRecyclerAdapter(h)
        h.adapter = adapter
        // Only full changes, range changes and insertions request an update; removals and moves do
        // not.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                requestVisibleRangeUpdate()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                requestVisibleRangeUpdate()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                requestVisibleRangeUpdate()
            }

        })
        val temp = HawkRecyclerDecoration(adapter, tempManager)
        h.addItemDecoration(temp)
        val tempScroller = RecyclerAutoScroller(context, h, this)
        // These fields must refer to the same objects attached to h, since setColumn and
        // setScrollDirection reach the layout and scroller through them and not through the view.
        layoutManager = tempManager
        this.adapter = adapter
        decoration = temp
        scroller = tempScroller
        return h
    }

    /**
     * Does nothing when the manager is not a StaggeredGridLayoutManager.
     */
    @HawkProp(name = 303)
    override fun setColumn(view: HawkRecyclerView, num: Int) {
        (layoutManager as? StaggeredGridLayoutManager)?.spanCount = num
    }

    // horizontal 0, vertical 1
    @HawkProp(name = 307)
    override fun setScrollDirection(view: HawkRecyclerView, dir: Int) {
        // Only 0 gives a horizontal layout; any other value gives a vertical one.
        val value = if (dir == 0) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
        (layoutManager as? StaggeredGridLayoutManager)?.orientation = value
        // The auto-scroller is marked vertical only when dir is exactly 1. Nothing changes if no
        // scroller has been created yet.
        scroller?.let {
            it.scroller.vertical = dir == 1
        }
    }

    override fun getViewId(): Long = 709502L

    override fun onScrollStateChanged2(recyclerView: RecyclerView, state: Int) {
        val eventEmitter = this.eventEmitter as ViewEventEmitter? ?: return
        // The range is computed on every state change but used only in the debug logs below.
        val range = findVisibleRange()
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                requestVisibleRangeUpdate()
                AppLogBridge.logDebug("HWRecyclerViewComponentInstance  onScroll  SCROLL_STATE_IDLE", " ${range.first}. ${range.second}")
                // dispatchViewEvent reaches IDLE only when the drag ended without SETTLING. In
                // that case event 24 still follows it in the same call.
                if (isDragging) {
                    isDragging = false
                    val hawkView = view as HawkRecyclerView? ?: return
                    eventEmitter.dispatchViewEvent(hawkView, recyclerView.computeHorizontalScrollOffset(), recyclerView.computeVerticalScrollOffset())
                }
                val hawkView = view as HawkRecyclerView? ?: return
                eventEmitter.dispatch(24, ViewEventEmitter.buildViewEvent(hawkView,
                        recyclerView.computeHorizontalScrollOffset(), recyclerView.computeVerticalScrollOffset()))
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                AppLogBridge.logDebug("HWRecyclerViewComponentInstance  onScroll SCROLL_STATE_DRAGGING", " ${range.first}. ${range.second}")
                isDragging = true
                val hawkView = view as HawkRecyclerView? ?: return
                eventEmitter.dispatch(21, ViewEventEmitter.buildViewEvent(hawkView,
                        recyclerView.computeHorizontalScrollOffset(), recyclerView.computeVerticalScrollOffset()))
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                AppLogBridge.logDebug("HWRecyclerViewComponentInstance  onScroll SCROLL_STATE_SETTLING", " ${range.first}. ${range.second}")
                // A fling after a drag sends dispatchViewEvent here and clears isDragging, so the
                // IDLE that follows sends only event 24.
                if (isDragging) {
                    val hawkView = view as HawkRecyclerView? ?: return
                    eventEmitter.dispatchViewEvent(hawkView, recyclerView.computeHorizontalScrollOffset(), recyclerView.computeVerticalScrollOffset())
                }
                isDragging = false
                val hawkView = view as HawkRecyclerView? ?: return
                eventEmitter.dispatch(23, ViewEventEmitter.buildViewEvent(hawkView,
                        recyclerView.computeHorizontalScrollOffset(), recyclerView.computeVerticalScrollOffset()))
            }
        }
    }
}
