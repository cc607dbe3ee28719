/*
 * Draws solid dividers after each item of a RecyclerView laid out by a LinearLayoutManager: below
 * items in vertical lists, and to their right in horizontal ones. getItemOffsets reserves
 * dividerSize pixels on that side, and onDraw paints a rectangle into that space for each attached
 * child. With any other layout manager, or none, there are no offsets and nothing is drawn.
 */
package com.torveria.duapp.common.component.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * LinearLayout类型的RV的间隔
 */
public class LinearLayoutDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint;
    public final int dividerSize;
    /**
     * Applied only in vertical lists, where it moves each divider's left end inward.
     */
    public final int dividerInset;

    /**
     * @param dividerSize  分割线总体大小(横纵代表不同含义)
     * @param dividerColor 分割线填充颜色
     * @param dividerInset 分割线的内边距(横纵代表不同含义)
     */
    public LinearLayoutDecoration(int dividerSize, int dividerColor, int dividerInset) {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(dividerColor);
        this.dividerSize = dividerSize;
        this.dividerInset = dividerInset;
    }

    @Override
    public final void getItemOffsets(
            @NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
            @NotNull RecyclerView.State state
    ) {
        if (parent.getLayoutManager() == null) return;
        // GridLayoutManager extends LinearLayoutManager, so grids pass this check too.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return;

        LinearLayoutManager lm = (LinearLayoutManager)parent.getLayoutManager();
        int orientation = lm.getOrientation();
        if (orientation == RecyclerView.VERTICAL) {
            // Space goes only on the bottom, so the last item also gets a divider gap.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public final void onDraw(
            @NotNull Canvas c,
            @NotNull RecyclerView parent, @NotNull RecyclerView.State state
    ) {
        if (parent.getLayoutManager() == null) return;
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return;

        LinearLayoutManager lm = (LinearLayoutManager)parent.getLayoutManager();
        int orientation = lm.getOrientation();

        if (orientation == RecyclerView.VERTICAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();
                // Starts just below the child's bottom margin, in the area reserved by
                // getItemOffsets; e.g. a child bottom of 200, margin 8 and size 2 paints from 208
                // to 210.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left + dividerInset, top, right, top + dividerSize, paint);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();
                int left = child.getRight() + params.rightMargin;
                // Vertical strip spanning the padded height, starting at the child's right edge
                // plus its margin.
                c.drawRect(left, top, left + dividerSize, bottom, paint);
            }
        }
    }
}
