package com.torveria.duapp.modules.mall_seller.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * Moves the indicator's thumb with the list's horizontal scroll.
 */
class RecyclerHIndicatorBindRecyclerView(private val indicator: RecyclerHIndicator) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrollable = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
        indicator.setProgress(if (scrollable <= 0) 0f else recyclerView.computeHorizontalScrollOffset() * 1f / scrollable)
    }
}
