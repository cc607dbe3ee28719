/*
 * Divider decoration using RecyclerView's older getItemOffsets and onDraw overloads without State.
 * onDraw takes the parent's padded top and bottom as its vertical bounds, and measures from the
 * first child's right edge plus its right margin.
 */
package com.torveria.duapp.common.component.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultDividerItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        throw null;
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();

        // Skips drawing entirely when the RecyclerView has no attached children.
        if (childCount <= 0) {
            return;
        }
        RecyclerView.LayoutParams leftParams;
        int right;
        View view = parent.getChildAt(0);
        leftParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        right = view.getRight() + leftParams.rightMargin;
        throw null;
    }
}
