/*
 * Adapts the exposure base to a RecyclerView. The parent is the list, the children are its
 * attached views, and each child's key comes from getItem at its adapter position. setupListeners
 * turns adapter data changes and scroll settling into events on exposureDelegate.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.extension.addOnScrollListener

abstract class MallRecyclerViewExposureHelper<T>(
    owner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val adapter: RecyclerView.Adapter<*>,
    trackingKey: String?
) : BaseExposureHelper<T>(owner, trackingKey) {

    /**
     * Chooses the event for a whole-data change: ForcedEvent when true, ScrollDragEvent when
     * false.
     */
    var reportOnChange = true
    /**
     * Gates only adapter data events; the CancelEvent sent when scrolling goes idle is dispatched
     * either way.
     */
    var exposureEnabled = true

    companion object {
        private fun reportIfEnabled(view: MallRecyclerViewExposureHelper<*>) {
            if (!view.exposureEnabled) return
            view.exposureDelegate.dispatchEvent(ExposureStates.ScrollDragEvent.INSTANCE)
        }
    }

    final override fun getParent(): View {
        return recyclerView
    }

    abstract fun getItem(position: Int): T?

    override fun getChildCount(): Int {
        return recyclerView.childCount
    }

    override fun getChildAt(index: Int): View? {
        return recyclerView.getChildAt(index)
    }

    /**
     * getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view with no valid
     * adapter position, so getItem must handle -1.
     */
    override fun getItemKey(index: Int, view: View): T? {
        return getItem(recyclerView.getChildAdapterPosition(view))
    }

    final override fun setupListeners() {
        // 曝光的时间, 监听数据的变化
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (!exposureEnabled) return
                if (reportOnChange) {
                    exposureDelegate.dispatchEvent(ExposureStates.ForcedEvent.INSTANCE)
                } else {
                    exposureDelegate.dispatchEvent(ExposureStates.ScrollDragEvent.INSTANCE)
                }
            }

            // Range changes, inserts, moves and removals, including the payload variant, all go
            // through reportIfEnabled and dispatch ScrollDragEvent.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                reportIfEnabled(this@MallRecyclerViewExposureHelper)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                reportIfEnabled(this@MallRecyclerViewExposureHelper)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                reportIfEnabled(this@MallRecyclerViewExposureHelper)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                reportIfEnabled(this@MallRecyclerViewExposureHelper)
            }

            override fun onItemRangeChanged(
                positionStart: Int,
                itemCount: Int,
                payload: Any?
            ) {
                reportIfEnabled(this@MallRecyclerViewExposureHelper)
            }
        }
        adapter.registerAdapterDataObserver(observer)
        // Reaching SCROLL_STATE_IDLE dispatches CancelEvent; other scroll states dispatch nothing
        // from this listener.
        recyclerView.addOnScrollListener(scrollStateCallback = { _, newState ->
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                exposureDelegate.dispatchEvent(ExposureStates.CancelEvent.INSTANCE)
            }
        })
    }
}
