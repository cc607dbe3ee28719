package com.torveria.duapp.modules.financialstagesdk.utils.extension

import androidx.recyclerview.widget.RecyclerView
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks
import com.github.ksoichiro.android.observablescrollview.ScrollState

/**
 * The bill lists are androidx RecyclerViews, while the observable-scroll library's own list builds
 * on the support library's RecyclerView: this hands the list's vertical scroll offset to the
 * library's callbacks, with a drag reported as down and its end as up.
 */
fun RecyclerView.setScrollViewCallbacks(callbacks: ObservableScrollViewCallbacks) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        var dragging = false
        var firstScroll = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !dragging) {
                dragging = true
                firstScroll = true
                callbacks.onDownMotionEvent()
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && dragging) {
                dragging = false
                callbacks.onUpOrCancelMotionEvent(ScrollState.STOP)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            callbacks.onScrollChanged(recyclerView.computeVerticalScrollOffset(), firstScroll, dragging)
            firstScroll = false
        }
    })
}
