/*
 * Arranges children in wrapping lines: rows when orientation is horizontal, columns otherwise. A
 * new line starts when a child flags newLine or would pass the available length along the line.
 * onMeasure does the placement: it measures each child, stores its top-left offset in its
 * FlowLayoutParams and records in visibleCount how many children fit within maxLine; onLayout only
 * applies those stored offsets. When lines run out, showMoreView is on and a moreView is set,
 * onMeasure walks back from the last child, hiding children until one leaves room on its line, and
 * puts moreView right after it.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.OrientationHelper;

import app.display.ScreenUtils;

public class FlowLayoutView extends ViewGroup {
    /**
     * Horizontal gap in pixels after a child in a row, or between columns, used for a child whose
     * own marginX is -1.
     */
    public int defaultMarginX;
    /**
     * Vertical gap in pixels between rows, or after a child in a column, used for a child whose
     * own marginY is -1.
     */
    public int defaultMarginY;
    /**
     * Compared against OrientationHelper.HORIZONTAL; any other value swaps the axes so lines run
     * top to bottom.
     */
    public int orientation;
    public boolean debugEnabled;

    /**
     * The child that would open line maxLine + 1 and every child after it are left unplaced.
     */
    public int maxLine = 9999999;
    /**
     * Set by onMeasure when maxLine cut the children short; a visibleCount of 0 tells onLayout to
     * place every child.
     */
    public boolean overflowed;
    public int visibleCount;
    public boolean showMoreView;
    public View moreView;

    public FlowLayoutView(Context context) {
        super(context);
        init(context, null);
    }

    public FlowLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FlowLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray a = null;
        try {
            // The getters below take positions in this id array, not the ids, and
            // obtainStyledAttributes expects the array in ascending order, so entries must not be
            // reordered; recycling sits in finally so it runs even if a read throws.
            a = context.obtainStyledAttributes(attrs,
                    new int[]{2130968968, 2130969301, 2130969376, 2130969572, 2130969814, 2130970444});
            defaultMarginX = a.getDimensionPixelSize(1, 0);
            defaultMarginY = a.getDimensionPixelSize(5, 0);
            orientation = a.getInteger(4, 0);
            debugEnabled = a.getBoolean(0, false);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams();
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams params = new FlowLayoutParams(getContext(), attrs);
        FlowLayoutParams layoutParams = (FlowLayoutParams) params;
        // The two-argument FlowLayoutParams constructor leaves both margins at 0, so they are set
        // to -1 first, the marker onMeasure reads as use the group default; a missing attribute
        // keeps it.
        layoutParams.marginX = -1;
        layoutParams.marginY = -1;

        TypedArray a = null;
        try {
            a = getContext().obtainStyledAttributes(attrs, new int[]{2130969502, 2130969526, 2130969541});

            layoutParams.marginX = a.getDimensionPixelSize(0, -1);
            layoutParams.marginY = a.getDimensionPixelSize(2, -1);
            layoutParams.newLine = a.getBoolean(1, false);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
        return layoutParams;
    }

    @Override
    public final LayoutParams generateLayoutParams(LayoutParams p) {
        FlowLayoutParams params = new FlowLayoutParams(p);
        // Converted params get the same -1 markers, so they follow the group defaults instead of a
        // zero gap.
        params.marginX = -1;
        params.marginY = -1;
        return params;
    }

    @Override
    public final boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other types makes ViewGroup convert them through
        // generateLayoutParams when a child is added, which keeps the FlowLayoutParams casts
        // elsewhere from failing.
        return p instanceof FlowLayoutParams;
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // In debug mode each child gets an arrow for its gap to the right and one for its gap
        // below: yellow for its own margin, green for the default. A short red bar marks the
        // leading edge of a child that forces a new line.
        boolean changed = super.drawChild(canvas, child, drawingTime);
        if (debugEnabled) {
            Paint p1 = createPaint(Color.YELLOW);
            Paint p2 = createPaint(Color.GREEN);
            Paint p3 = createPaint(Color.RED);

            FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
            if (params.marginX > 0) {
                float x = child.getRight();
                float y = child.getTop() + (child.getHeight() / 2f);
                canvas.drawLine(x, y, x + params.marginX, y, p1);
                canvas.drawLine(x + params.marginX - 4, y - 4, x + params.marginX, y, p1);
                canvas.drawLine(x + params.marginX - 4, y + 4, x + params.marginX, y, p1);
            } else if (defaultMarginX > 0) {
                float x = child.getRight();
                float y = child.getTop() + (child.getHeight() / 2f);
                canvas.drawLine(x, y, x + defaultMarginX, y, p2);
                canvas.drawLine(x + defaultMarginX - 4, y - 4, x + defaultMarginX, y, p2);
                canvas.drawLine(x + defaultMarginX - 4, y + 4, x + defaultMarginX, y, p2);
            }

            if (params.marginY > 0) {
                float x = child.getLeft() + (child.getWidth() / 2f);
                float y = child.getBottom();
                canvas.drawLine(x, y, x, y + params.marginY, p1);
                canvas.drawLine(x - 4, y + params.marginY - 4, x, y + params.marginY, p1);
                canvas.drawLine(x + 4, y + params.marginY - 4, x, y + params.marginY, p1);
            } else if (defaultMarginY > 0) {
                float x = child.getLeft() + (child.getWidth() / 2f);
                float y = child.getBottom();
                canvas.drawLine(x, y, x, y + defaultMarginY, p2);
                canvas.drawLine(x - 4, y + defaultMarginY - 4, x, y + defaultMarginY, p2);
                canvas.drawLine(x + 4, y + defaultMarginY - 4, x, y + defaultMarginY, p2);
            }

            if (params.newLine) {
                if (orientation == OrientationHelper.HORIZONTAL) {
                    float x = child.getLeft();
                    float y = child.getTop() + (child.getHeight() / 2f);
                    canvas.drawLine(x, y - 6, x, y + 6, p3);
                } else {
                    float x = child.getLeft() + (child.getWidth() / 2f);
                    float y = child.getTop();
                    canvas.drawLine(x - 6, y, x + 6, y, p3);
                }
            }
        }
        return changed;
    }

    /**
     * Allocates a new 2px anti-aliased paint on every call.
     */
    public static Paint createPaint(@ColorInt int color) {
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(color);
        p.setStrokeWidth(2);
        return p;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Child widths are measured against a fixed 274dp AT_MOST cap whatever width this group
        // gets; getChildMeasureSpec still subtracts padding from it.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(ScreenUtils.dpToPx(274.0F), MeasureSpec.AT_MOST);

        // From here on, maxWidth and widthMode describe the axis lines grow along, so the wrap
        // test is the same for both orientations.
        if (orientation != OrientationHelper.HORIZONTAL) {
            int u = maxWidth;
            maxWidth = maxHeight;
            maxHeight = u;

            u = widthMode;
            widthMode = heightMode;
            heightMode = u;
        }
        overflowed = false;
        visibleCount = 0;
        // A previous pass may have set children GONE while fitting moreView, so everything is made
        // visible before it is measured again.
        if (moreView != null) {
            moreView.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                child.setVisibility(View.VISIBLE);
            }
        }
        // x is the running offset along the line including gaps, and realX is the end of the
        // current child without its gap. y is the current line's offset across. groupMeasuredX is
        // the line's thickness plus its gap, and groupMeasuredY is the thickness alone.
        int x = 0;
        int realX = 0;
        int y = 0;
        int line = 1;
        int maxChildX = 0;
        int maxChildY = 0;
        int groupMeasuredX = 0;
        int groupMeasuredY = 0;
        // 计算每个子View的宽高及位置
        for (int i = 0, n = getChildCount(); i < n; i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }

            FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
            int childWidthMeasureSpec = getChildMeasureSpec(childWidthSpec, getPaddingLeft() + getPaddingRight(), params.width);
            // Height comes from the parent's own spec in both orientations, while width uses the
            // 274dp cap.
            int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

            // Only -1 falls back to the default; any other value, 0 included, overrides it.
            int marginX = params.marginX == -1 ? defaultMarginX : params.marginX;
            int marginY = params.marginY == -1 ? defaultMarginY : params.marginY;

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            int cw;
            int ch;
            int mx;
            int my;

            // cw and ch are the child's size along and across the line; mx and my are the gaps
            // after it along and across.
            if (orientation == OrientationHelper.HORIZONTAL) {
                cw = childWidth;
                ch = childHeight;
                mx = marginX;
                my = marginY;
            } else {
                cw = childHeight;
                ch = childWidth;
                mx = marginY;
                my = marginX;
            }

            x += cw;

            // x already includes this child, so the test asks whether it ends past the limit. With
            // maxWidth 300, x at 250 and an 80px child, x becomes 330 and the child wraps. Under
            // UNSPECIFIED only newLine breaks lines, and newLine on the first child still counts a
            // line.
            boolean b = params.newLine || (widthMode != MeasureSpec.UNSPECIFIED && x > maxWidth);
            if (b) {
                line++;
                //行数超过最大值
                if (line > maxLine) {
                    // Children from index i on keep whatever x and y they had; onLayout never
                    // reaches them because it stops at visibleCount.
                    visibleCount = i;
                    overflowed = true;
                    break;
                }

                // The child opens the new line at offset 0, and that line starts past the previous
                // one by its thickness plus gap.
                x = cw;
                y = y + groupMeasuredX;
                groupMeasuredX = ch + my;
                groupMeasuredY = ch;
            }
            realX = x;

            // The gap is added after realX is taken, so it counts toward the next child's wrap
            // test but not toward this line's measured extent.
            x += mx;

            groupMeasuredX = Math.max(groupMeasuredX, ch + my);
            groupMeasuredY = Math.max(groupMeasuredY, ch);

            int childX;
            int childY;

            // Offsets are mapped back to screen axes: in vertical mode the line offset becomes x
            // and the position along the line becomes y.
            if (orientation == OrientationHelper.HORIZONTAL) {
                childX = realX - cw;
                childX += getPaddingLeft();

                childY = y;
                childY += getPaddingTop();
            } else {
                childX = y;
                childX += getPaddingLeft();

                childY = realX - cw;
                childY += getPaddingTop();
            }

            params.x = childX;
            params.y = childY;
            maxChildX = Math.max(maxChildX, realX);
            // Assigned rather than maxed, so it ends as the far edge of the last line without that
            // line's gap.
            maxChildY = y + groupMeasuredY;
        }
        if (orientation == OrientationHelper.HORIZONTAL) {
            groupMeasuredX = maxChildX + getPaddingLeft() + getPaddingRight();
            groupMeasuredY = maxChildY + getPaddingTop() + getPaddingBottom();
        } else {
            // In vertical mode the along-line extent is a height, so top and bottom padding go
            // with it.
            groupMeasuredX = maxChildX + getPaddingTop() + getPaddingBottom();
            groupMeasuredY = maxChildY + getPaddingLeft() + getPaddingRight();
        }

        if (orientation == OrientationHelper.HORIZONTAL) {
            setMeasuredDimension(resolveSize(groupMeasuredX, widthMeasureSpec), resolveSize(groupMeasuredY, heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(groupMeasuredY, widthMeasureSpec), resolveSize(groupMeasuredX, heightMeasureSpec));
        }

        if (showMoreView && overflowed && moreView != null) {
            FlowLayoutParams params = (FlowLayoutParams) moreView.getLayoutParams();
            // A moreView without params is measured here with default wrap-content params before
            // its width is read.
            if (params == null) {
                params = new FlowLayoutParams();
                int childWidthMeasureSpec = getChildMeasureSpec(childWidthSpec, getPaddingLeft() + getPaddingRight(), params.width);
                int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height);
                moreView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                moreView.setLayoutParams(params);
            }

            int moreViewWidth = moreView.getMeasuredWidth();
            // Walking back from the end finds the last placed child whose line has room for
            // moreView; index getChildCount() yields null and is skipped, and moreView itself is
            // never hidden.
            for (int i = getChildCount(); i >= 0; i--) {
                View child = getChildAt(i);
                if (child == null || child == moreView) {
                    continue;
                }

                FlowLayoutParams params1 = (FlowLayoutParams) child.getLayoutParams();
                if (params1 != null) {
                    // Children past visibleCount, or whose stored offset is (0,0), are hidden with
                    // their params reset to defaults.
                    if ((params1.x == 0 && params1.y == 0) || i >= visibleCount) {
                        params1.x = 0;
                        params1.y = 0;
                        params1.marginX = -1;
                        params1.marginY = -1;
                        params1.width = LayoutParams.WRAP_CONTENT;
                        params1.height = LayoutParams.WRAP_CONTENT;
                        child.setVisibility(View.GONE);
                    } else {
                        int childWidth = child.getMeasuredWidth();
                        // This is the room from the child's right edge to the inner right edge.
                        // With maxWidth 300, left padding 10, x 200 and width 60, 50px remain,
                        // enough for a 40px moreView.
                        int remainWidth = maxWidth + getPaddingLeft() - params1.x - childWidth;
                        if (remainWidth >= moreViewWidth) {
                            params = new FlowLayoutParams();
                            // moreView sits right after the child on the same line, with no gap.
                            params.x = params1.x + childWidth;
                            params.y = params1.y;
                            moreView.setLayoutParams(params);
                            //添加moreView到ViewGroup中
                            int moreViewIndex = indexOfChild(moreView);
                            // If moreView is not yet a child, it is inserted right after this
                            // child, and addView requests another layout pass. Otherwise
                            // visibleCount extends through its index.
                            if (moreViewIndex < 0) {
                                visibleCount = i + 1;
                                addView(moreView, visibleCount);
                            } else {
                                visibleCount = moreViewIndex + 1;
                            }
                            // Returning here leaves every earlier child where the forward pass put
                            // it.
                            return;
                        } else {
                            // A child whose line is too full is hidden too, and the walk moves to
                            // the previous child.
                            params1.x = 0;
                            params1.y = 0;
                            params1.marginX = -1;
                            params1.marginY = -1;
                            params1.width = LayoutParams.WRAP_CONTENT;
                            params1.height = LayoutParams.WRAP_CONTENT;
                            child.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        //只需要布局到可见的个数
        int layoutViewCount = visibleCount > 0 ? visibleCount : getChildCount();

        for (int i = 0; i < layoutViewCount; i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }

            FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
            int childX = params.x;
            int childY = params.y;

            // Stored offsets already include padding and are relative to this group, so l and t
            // are not added.
            child.layout(childX, childY, childX + child.getMeasuredWidth(), params.y + child.getMeasuredHeight());
        }
    }

    /**
     * 最大显示行数,默认9999999
     */
    public void setMaxLine(int maxLine) {
        // Takes effect at the next measure pass; nothing here requests one.
        this.maxLine = maxLine;
    }

    /**
     * 设置MoreView
     */
    public void setMoreView(View moreView) {
        this.moreView = moreView;
    }

    /**
     * 控制moreView是否显示
     */
    public void setShowMoreView(boolean showMoreView) {
        this.showMoreView = showMoreView;
    }

    @Override
    public final void removeAllViews() {
        // Clearing the overflow state keeps onLayout from using a count left over from the removed
        // children.
        overflowed = false;
        visibleCount = 0;
        super.removeAllViews();
    }

    /**
     * onMeasure writes x and y as pixel offsets within the group. Margins of -1 mean the group
     * default, and newLine forces this child onto a new line.
     */
    public static final class FlowLayoutParams extends ViewGroup.LayoutParams {

        public int x;
        public int y;
        public int marginX;
        public int marginY;

        public boolean newLine;

        public FlowLayoutParams() {
            super(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            marginX = -1;
            marginY = -1;
        }

        public FlowLayoutParams(Context c, AttributeSet attrs) {
            // Margins stay 0 here; generateLayoutParams(AttributeSet) replaces them with -1 or
            // attribute values.
            super(c, attrs);
        }

        public FlowLayoutParams(LayoutParams p) {
            super(p);
        }

        @Override
        public final String toString() {
            return new StringBuilder("LayoutParams{x=").append(x).append(", y=").append(y).append('}').toString();
        }
    }
}
