/*
 * A RecyclerView decoration that spaces a four-column grid, skipping the header views of a
 * RecyclerViewHeaderFooterAdapter. getItemOffsets turns each item's adapter position into a grid
 * position and column. It then splits the horizontal spacing between neighbouring columns so every
 * inner gap has the same width.
 */
package com.torveria.duapp.common.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.common.helper.swipetoload.RecyclerViewHeaderFooterAdapter;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final boolean includeEdge;
    public final int spanCount;
    public final int verticalSpacing;

    // Uses a fixed span count of 4 and the same spacing in both directions
    public GridSpacingItemDecoration(int spacing) {
        this.spanCount = 4;
        this.verticalSpacing = spacing;
        this.horizontalSpacing = spacing;
        this.includeEdge = false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int headerCount;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (recyclerView.getAdapter() instanceof RecyclerViewHeaderFooterAdapter) {
            headerCount = ((RecyclerViewHeaderFooterAdapter) recyclerView.getAdapter()).headerViews.size();
        } else {
            headerCount = 0;
        }
        // Header views come before the grid items in the adapter, so their count is subtracted.
        // Headers end up with a negative position and get no offsets.
        int position = childAdapterPosition - headerCount;
        if (position < 0) {
            return;
        }
        int column = position % this.spanCount;
        if (this.includeEdge) {
            int spacing = this.horizontalSpacing;
            int spans = this.spanCount;
            rect.left = spacing - ((column * spacing) / spans);
            rect.right = (((column + 1) * spacing) / spans) + 0;
            if (position < spans) {
                rect.top = this.verticalSpacing;
            }
            rect.bottom = this.verticalSpacing;
            return;
        }
        // Column c gets left c*s/4 and right s-(c+1)*s/4, so each pair of neighbours adds up to s.
        // With s=20: column 0 gets 0 and 15, column 1 gets 5 and 10, column 2 gets 10 and 5, and
        // column 3 gets 15 and 0.
        rect.left = (column * this.horizontalSpacing) / this.spanCount;
        rect.right = this.horizontalSpacing - (((column + 1) * this.horizontalSpacing) / this.spanCount);
        // Only rows after the first get top spacing, so the first row sits flush with the top of
        // the list.
        if (position >= this.spanCount) {
            rect.top = this.verticalSpacing;
        }
    }
}
