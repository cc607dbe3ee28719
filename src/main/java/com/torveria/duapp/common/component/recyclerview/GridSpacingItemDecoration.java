/*
 * Spreads horizontal and vertical gaps across a grid with a fixed number of columns so that every
 * column keeps the same width. Each item's offsets depend only on its position, shifted past any
 * header views of a RecyclerViewHeaderFooterAdapter, and on its column, which is that position
 * modulo spanCount.
 */
package com.torveria.duapp.common.component.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.common.helper.swipetoload.RecyclerViewHeaderFooterAdapter;

/**
 * item之间的分割线配置
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int verticalSpacing;
    public final int horizontalSpacing;
    public final boolean includeEdge;

    /**
     * Constructor for GridSpacingItemDecoration.
     *
     * @param spanCount         每行个数
     * @param horizontalSpacing 列之间间距
     * @param verticalSpacing   竖直间距
     * @param includeEdge       是否四边都有间距
     */
    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing,
            boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    /**
     * Uses the one spacing for both directions, with no edge spacing.
     */
    public GridSpacingItemDecoration(int spanCount, int verticalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = verticalSpacing;
        this.includeEdge = false;
    }

    @Override public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        // Header views are subtracted so the first data item counts as column 0; headers then get
        // a negative position and receive no offsets.
        int position = parent.getChildAdapterPosition(view) - 	(parent.getAdapter() instanceof RecyclerViewHeaderFooterAdapter ?
                ((RecyclerViewHeaderFooterAdapter)parent.getAdapter()).headerViews
                        .size() : 0);
        if (position < 0) {
            return;
        }
        int column = position % spanCount; // item column
        if (includeEdge) {
            // Each column gives up the same total width. With spanCount 3 and spacing 30, the
            // columns get left 30, 20, 10 and right 10, 20, 30, which sums to 40 for each column
            // and 30 between neighbours.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing; // item bottom
        } else {
            // Without edges, the shares cover only the gaps between columns. With spanCount 3 and
            // spacing 30, left is 0, 10, 20 and right is 20, 10, 0, so each column gives up 20.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // The first row gets no top gap; every later row gets the vertical gap above it.
            if (position >= spanCount) {
                outRect.top = verticalSpacing; // item top
            }
        }
    }
}
