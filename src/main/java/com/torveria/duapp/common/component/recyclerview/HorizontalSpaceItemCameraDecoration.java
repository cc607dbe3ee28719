/*
 * Sets horizontal item offsets that widen the outer edges. The first item gets one and a half
 * spacings on its left, the last item gets the same on its right, and every other item gets one
 * spacing on its right.
 */
package com.torveria.duapp.common.component.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 给相机拍摄的Item设置间距
 */
public class HorizontalSpaceItemCameraDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public HorizontalSpaceItemCameraDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        int size = parent.getAdapter().getItemCount() - 1;
        final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).
                getViewAdapterPosition();
        if (position == 0) {
            // The int cast truncates; e.g. spacing 5 gives 7.
            outRect.left = (int) (spacing * 1.5);
        }

        if (size == position) {
            outRect.right = (int) (spacing * 1.5);
        } else {
            outRect.right = spacing;
        }
    }
}
