/*
 * Span size lookup for a grid that uses RecyclerViewHeaderFooterAdapter. Header and footer
 * positions take the full span count of the adapter's layout manager, so those rows are not split
 * across columns. Other positions are shifted past the headers before the inner adapter is
 * consulted.
 */
package com.torveria.duapp.common.helper.swipetoload;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ui.widget2.ItemCountSource;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerViewHeaderFooterAdapter adapter;

    public HeaderSpanSizeLookup(RecyclerViewHeaderFooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {

        // Headers sit at positions 0 to headerViews.size()-1, and footers at every position after
        // the inner items. For example, with 1 header, 5 items and 3 spans, positions 0 and 6 both
        // return 3.
        if(adapter.headerViews.size() > position
                || adapter.isLoadMorePosition(position)) {
            if (adapter.layoutManager instanceof GridLayoutManager) {
                return ((GridLayoutManager) adapter.layoutManager).getSpanCount();
            } else if (adapter.layoutManager instanceof StaggeredGridLayoutManager) {
                return ((StaggeredGridLayoutManager) adapter.layoutManager).getSpanCount();
            } else {
                return 1;
            }
        }else{
            // Subtracts the header count to index the inner adapter; with 1 header, position 3 is
            // inner item 2.
            int i = position - adapter.headerViews.size();
            DuSwipeToLoad.AdapterWrapper wrapper = (DuSwipeToLoad.AdapterWrapper) adapter.adapterWrapper;
            Object o = Long.valueOf(wrapper.adapter.getItemId(i));
            if (o instanceof ItemCountSource) {
                return ((ItemCountSource) (Object) Long.valueOf(wrapper.adapter.getItemId(i))).getItemCount();
            }
            return 1;
        }

    }
}
