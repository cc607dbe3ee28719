/*
 * Lays children out in wrapping lines: rows filled left to right when orientation is 0, otherwise
 * columns filled top to bottom. onMeasure does all the placement work. It measures each child and
 * wraps when the child would pass the available main-axis size or asks for a break. It then stores
 * the child's offset in its FlowLayoutParams, and onLayout only copies those offsets. When the
 * line limit is exceeded it records how many leading children fit; with a more view enabled it
 * hides trailing children until the more view fits after one of them. visibleCount and hasOverflow
 * are shared between the two passes, so onMeasure must run before onLayout.
 */
package com.torveria.duapp.libs.du_finance_widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.display.ScreenUtils;

public class FinanceFlowLayoutView extends ViewGroup {
    /**
     * Container default gaps in pixels, used by any child whose own spacing holds the MATCH_PARENT
     * sentinel.
     */
    public int horizontalSpacing;
    public int verticalSpacing;
    /**
     * 0 fills rows along the width; any other value fills columns along the height.
     */
    public int orientation;
    /**
     * When true, drawChild overlays spacing arrows and break markers.
     */
    public boolean showDivider;

    /**
     * Lines allowed before the remaining children overflow; the default is large enough to act as
     * no limit.
     */
    public int maxLine = 9999999;
    /**
     * Number of leading children that onLayout places; 0 means every child. Recomputed on each
     * onMeasure.
     */
    public int visibleCount;
    public boolean hasOverflow;
    /**
     * Optional indicator shown after the last visible child on overflow when showMoreView is set;
     * it is added as a child if it is not one already.
     */
    public View moreView;
    public boolean showMoreView;

    public FinanceFlowLayoutView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public FinanceFlowLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public FinanceFlowLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Reads the container attributes by position in the requested array, defaulting spacings to 0,
     * orientation to rows and dividers to off; the TypedArray is recycled even if a read throws.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // Indices: 0 showDivider, 1 horizontal spacing, 2 orientation, 3 vertical spacing
        int[] attrsArray = new int[]{2130969148, 2130969149, 2130969153, 2130969154};
        TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
        try {
            horizontalSpacing = ta.getDimensionPixelSize(1, 0);
            verticalSpacing = ta.getDimensionPixelSize(3, 0);
            orientation = ta.getInteger(2, 0);
            showDivider = ta.getBoolean(0, false);
        } finally {
            ta.recycle();
        }
    }

    /**
     * Converts foreign params that checkLayoutParams rejects, keeping width and height and marking
     * both spacings unset with the sentinel -1 so the container defaults apply.
     */
    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        FlowLayoutParams flp = new FlowLayoutParams(lp);
        flp.horizontalSpacing = LayoutParams.MATCH_PARENT;
        flp.verticalSpacing = LayoutParams.MATCH_PARENT;
        return flp;
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams();
    }

    /**
     * Only FlowLayoutParams pass, because onMeasure and onLayout cast every child's params to that
     * type.
     */
    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FlowLayoutParams;
    }

    /**
     * Builds params for children inflated from XML; spacings absent from the attributes stay at
     * the sentinel and fall back to the container values.
     */
    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        FlowLayoutParams flp = new FlowLayoutParams(getContext(), attrs);
        flp.horizontalSpacing = LayoutParams.MATCH_PARENT;
        flp.verticalSpacing = LayoutParams.MATCH_PARENT;
        // Indices: 0 horizontal spacing, 1 break line, 2 vertical spacing
        int[] attrsArray = new int[]{2130969150, 2130969151, 2130969152};
        TypedArray ta = getContext().obtainStyledAttributes(attrs, attrsArray);
        try {
            flp.horizontalSpacing = ta.getDimensionPixelSize(0, LayoutParams.MATCH_PARENT);
            flp.verticalSpacing = ta.getDimensionPixelSize(2, LayoutParams.MATCH_PARENT);
            flp.breakLine = ta.getBoolean(1, false);
        } finally {
            ta.recycle();
        }
        return flp;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pl = getPaddingLeft();
        int pr = getPaddingRight();
        int pt = getPaddingTop();
        int pb = getPaddingBottom();
        // Content size on each axis after padding; only the main-axis value is used as the wrap
        // limit.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - pr - pl;
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - pt - pb;
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Parent spec for every child's width, capping it at 274dp; getChildMeasureSpec also
        // subtracts horizontal padding from that cap.
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtils.dpToPx(274F), MeasureSpec.AT_MOST);
        // For columns the height is the main axis, so the wrap limit and its mode come from the
        // height spec.
        if (orientation != 0) {
            sizeWidth = sizeHeight;
            modeWidth = modeHeight;
        }

        // mainSize is where the next child starts on the line, gap included; crossSize is the
        // current line's cross offset; lastCrossSize is the line's tallest child plus gap,
        // lineCrossSize the same without the gap.
        int mainSize = 0;
        int crossSize = 0;
        int lastCrossSize = 0;
        int lineCrossSize = 0;
        int lineCount = 1;
        int maxWidth = 0;
        int maxHeight = 0;

        // A previous pass may have hidden children or left an overflow count, so everything is
        // made visible and reset first.
        visibleCount = 0;
        hasOverflow = false;
        if (moreView != null) {
            moreView.setVisibility(VISIBLE);
        }
        for (int j = 0; j < getChildCount(); j++) {
            View child = getChildAt(j);
            if (child != null) {
                child.setVisibility(VISIBLE);
            }
        }

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(childWidthMeasureSpec,
                    getPaddingLeft() + getPaddingRight(), lp.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), lp.height);
            child.measure(childWidthSpec, childHeightSpec);

            // A child's own spacing wins unless it holds the MATCH_PARENT sentinel.
            int hSpacing = lp.horizontalSpacing != LayoutParams.MATCH_PARENT ? lp.horizontalSpacing : horizontalSpacing;
            int vSpacing = lp.verticalSpacing != LayoutParams.MATCH_PARENT ? lp.verticalSpacing : verticalSpacing;

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            int childMain;
            int childCross;
            int mainSpacing;
            int crossSpacing;
            if (orientation == 0) {
                childMain = childWidth;
                childCross = childHeight;
                mainSpacing = hSpacing;
                crossSpacing = vSpacing;
            } else {
                childMain = childHeight;
                childCross = childWidth;
                mainSpacing = vSpacing;
                crossSpacing = hSpacing;
            }
            // childEnd is the child's far edge excluding its trailing gap, so a child exactly
            // touching the limit does not wrap.
            int childEnd = mainSize + childMain;
            mainSize = childEnd + mainSpacing;
            // Example: limit 300, gap 10, children 100 wide end at 100 and 210; the third would
            // end at 320, so it opens a new line at 0 and mainSize becomes 110.
            if (lp.breakLine
                    || (modeWidth != MeasureSpec.UNSPECIFIED
                    && childEnd > sizeWidth)) {
                lineCount++;
                // Once the line count passes maxLine, children from i on overflow; visibleCount
                // keeps how many came before, and measuring stops without updating their
                // positions.
                if (lineCount > maxLine) {
                    visibleCount = i;
                    hasOverflow = true;
                    break;
                }
                // The finished line's height plus gap moves the cross offset, and this child
                // starts the new line.
                crossSize += lastCrossSize;
                lastCrossSize = childCross + crossSpacing;
                mainSize = mainSpacing + childMain;
                lineCrossSize = childCross;
                childEnd = childMain;
            }
            lastCrossSize = Math.max(lastCrossSize, crossSpacing + childCross);
            lineCrossSize = Math.max(lineCrossSize, childCross);
            // Offsets are stored relative to this view's top-left, padding included; for columns
            // the axes are swapped back.
            if (orientation == 0) {
                lp.posX = getPaddingLeft() + childEnd - childMain;
                lp.posY = getPaddingTop() + crossSize;
            } else {
                lp.posX = getPaddingLeft() + crossSize;
                lp.posY = getPaddingTop() + childEnd - childMain;
            }
            // Longest line end and cross extent through the last line; the last line adds no
            // trailing cross gap.
            maxWidth = Math.max(maxWidth, childEnd);
            maxHeight = crossSize + lineCrossSize;
        }
        // In column mode maxWidth holds the vertical extent and maxHeight the horizontal one, so
        // padding is paired by axis here and the totals are swapped when set.
        int totalWidth = orientation == 0
                ? getPaddingLeft() + getPaddingRight() + maxWidth
                : getPaddingBottom() + getPaddingTop() + maxWidth;
        int totalHeight = orientation == 0
                ? getPaddingBottom() + getPaddingTop() + maxHeight
                : getPaddingLeft() + getPaddingRight() + maxHeight;
        // resolveSize caps the content size under AT_MOST and replaces it under EXACTLY.
        if (orientation == 0) {
            setMeasuredDimension(
                    resolveSize(totalWidth, widthMeasureSpec),
                    resolveSize(totalHeight, heightMeasureSpec)
            );
        } else {
            setMeasuredDimension(
                    resolveSize(totalHeight, widthMeasureSpec),
                    resolveSize(totalWidth, heightMeasureSpec)
            );
        }

        // Place the more view after the last visible child that leaves room for it, hiding the rest
        if (showMoreView && hasOverflow && moreView != null) {
            // The more view is measured here only when it has no params, that is before it was
            // ever attached; otherwise its earlier measurement is used.
            FlowLayoutParams moreLp = (FlowLayoutParams) moreView.getLayoutParams();
            if (moreLp == null) {
                moreLp = new FlowLayoutParams();
                moreView.measure(
                        getChildMeasureSpec(childWidthMeasureSpec, getPaddingLeft() + getPaddingRight(), moreLp.width),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), moreLp.height));
                moreView.setLayoutParams(moreLp);
            }

            int moreWidth = moreView.getMeasuredWidth();

            // Starts one past the last index, where getChildAt returns null and the step is
            // skipped; the more view itself is never hidden by this walk.
            for (int i = getChildCount(); i >= 0; i--) {
                View child = getChildAt(i);
                if (child == null || child ==  moreView) {
                    continue;
                }
                FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
                if (lp == null) {
                    continue;
                }
                // Children past visibleCount are reset and hidden.
                if (i >= visibleCount) {
                    lp.posX = 0;
                    lp.posY = 0;
                    child.setVisibility(GONE);
                    continue;
                }

                // The room check runs along the horizontal axis against the width spec, whatever
                // the orientation.
                int childWidth = child.getMeasuredWidth();
                // Keeps the child only if room for moreView remains after it. Example: content
                // right edge 300, posX 200, width 60 leaves 40; a 50-wide moreView hides it and the walk
                // moves to the previous child.
                if (MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - lp.posX - childWidth < moreWidth) {
                    lp.posX = 0;
                    lp.posY = 0;
                    child.setVisibility(GONE);
                    continue;
                }

                // The more view takes the child's row, starting at its right edge.
                moreLp = new FlowLayoutParams();
                moreLp.posX = lp.posX + childWidth;
                moreLp.posY = lp.posY;
                moreView.setLayoutParams(moreLp);

                // If the more view is not a child yet, it is inserted right after child i;
                // otherwise visibleCount is stretched to cover both it and child i so that
                // onLayout places both.
                int moreIndex = indexOfChild(moreView);
                if (moreIndex < 0) {
                    visibleCount = i + 1;
                    addView(moreView, visibleCount);
                } else {
                    visibleCount = Math.max(moreIndex, i) + 1;
                }
                // Stops at the first child that leaves room; if none does, every walked child with
                // params stays GONE and the more view is not repositioned.
                break;
            }
        }
    }

    /**
     * Places the first visibleCount children, or all of them when it is 0, at the stored offsets;
     * l and t are unused because the offsets are already relative to this view.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int totalCount = visibleCount > 0 ? visibleCount : getChildCount();
        for (int i = 0; i < totalCount; i++) {
            View child = getChildAt(i);
            if (child != null) {
                FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
                int left = 0 + lp.posX;
                int top = 0 + lp.posY;
                int right = left + child.getMeasuredWidth();
                int bottom = top + child.getMeasuredHeight();
                child.layout(left, top, right, bottom);
            }
        }
    }

    /**
     * After drawing the child, showDivider adds arrows across the gap to its right and below it,
     * yellow for a per-child spacing and green for the container default, plus a red tick where
     * the child forces a break.
     */
    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean res = super.drawChild(canvas, child, drawingTime);
        if (showDivider) {
            Paint horizontalPaint = createPaint(0xFFFFFF00);
            Paint verticalPaint = createPaint(0xFF00FF00);
            Paint breakLinePaint = createPaint(0xFFFF0000);

            FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
            // The sentinel -1 fails this test, so an unset per-child spacing falls through to the
            // container value.
            if (lp.horizontalSpacing > 0) {
                float l = child.getRight();
                float t = child.getTop();
                float x = l;
                float y = t + child.getHeight() / 2f;
                canvas.drawLine(x, y, x + lp.horizontalSpacing, y, horizontalPaint);
                // Two 4px strokes form the arrowhead at the far end of the gap.
                canvas.drawLine(x + lp.horizontalSpacing - 4, y - 4, x + lp.horizontalSpacing, y, horizontalPaint);
                canvas.drawLine(x + lp.horizontalSpacing - 4, y + 4, x + lp.horizontalSpacing, y, horizontalPaint);
            } else if (horizontalSpacing > 0) {
                float l = child.getRight();
                float t = child.getTop();
                float x = l;
                float y = t + child.getHeight() / 2f;
                canvas.drawLine(x, y, x + horizontalSpacing, y, verticalPaint);
                canvas.drawLine(x + horizontalSpacing - 4, y - 4, x + horizontalSpacing, y, verticalPaint);
                canvas.drawLine(x + horizontalSpacing - 4, y + 4, x + horizontalSpacing, y, verticalPaint);
            }
            if (lp.verticalSpacing > 0) {
                float l = child.getLeft();
                float t = child.getBottom();
                float x = l + child.getWidth() / 2f;
                float y = t;
                canvas.drawLine(x, y, x, y + lp.verticalSpacing, horizontalPaint);
                canvas.drawLine(x - 4, y + lp.verticalSpacing - 4, x, y + lp.verticalSpacing, horizontalPaint);
                canvas.drawLine(x + 4, y + lp.verticalSpacing - 4, x, y + lp.verticalSpacing, horizontalPaint);
            } else if (verticalSpacing > 0) {
                float l = child.getLeft();
                float t = child.getBottom();
                float x = l + child.getWidth() / 2f;
                float y = t;
                canvas.drawLine(x, y, x, y + verticalSpacing, verticalPaint);
                canvas.drawLine(x - 4, y + verticalSpacing - 4, x, y + verticalSpacing, verticalPaint);
                canvas.drawLine(x + 4, y + verticalSpacing - 4, x, y + verticalSpacing, verticalPaint);
            }

            if (lp.breakLine) {
                if (orientation == 0) {
                    float l = child.getLeft();
                    float t = child.getTop();
                    float x = l;
                    float y = t + child.getHeight() / 2f;
                    canvas.drawLine(x, y - 6, x, y + 6, breakLinePaint);
                } else {
                    float l = child.getLeft();
                    float t = child.getTop();
                    float x = l + child.getWidth() / 2f;
                    float y = t;
                    canvas.drawLine(x - 6, y, x + 6, y, breakLinePaint);
                }
            }
        }

        return res;
    }

    /**
     * Anti-aliased paint with a 2px stroke in the given ARGB colour.
     */
    public static Paint createPaint(int color) {
        Paint horizontalPaint = new Paint();
        horizontalPaint.setAntiAlias(true);
        horizontalPaint.setColor(color);
        horizontalPaint.setStrokeWidth(2.0f);
        return horizontalPaint;
    }

    /**
     * Clears the overflow state along with the children so that onLayout cannot use a stale
     * visibleCount; the more view can be re-added on a later overflow.
     */
    @Override
    public final void removeAllViews() {
        hasOverflow = false;
        visibleCount = 0;
        super.removeAllViews();
    }

    /**
     * Takes effect on the next measure pass; no layout is requested here.
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    /**
     * The view is not added here; onMeasure adds it on the first overflow that leaves room for it.
     */
    public void setMoreView(View moreView) {
        this.moreView = moreView;
    }

    public void setShowMoreView(boolean showMoreView) {
        this.showMoreView = showMoreView;
    }

    /**
     * Spacings equal to MATCH_PARENT (-1) mean the container value applies.
     */
    public static final class FlowLayoutParams extends ViewGroup.LayoutParams {

        public int horizontalSpacing;
        public int verticalSpacing;
        public boolean breakLine;

        /**
         * Written by onMeasure and read by onLayout; children hidden on overflow are reset to 0,
         * 0.
         */
        public int posX;
        public int posY;

        /**
         * Spacings start at 0 here; generateLayoutParams(AttributeSet) overwrites them afterwards.
         */
        public FlowLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public FlowLayoutParams(ViewGroup.LayoutParams params) {
            super(params);
        }

        /**
         * WRAP_CONTENT on both axes with both spacings unset; used for generated defaults and for
         * the more view.
         */
        public FlowLayoutParams() {
            super(WRAP_CONTENT, WRAP_CONTENT);
            horizontalSpacing = LayoutParams.MATCH_PARENT;
            verticalSpacing = LayoutParams.MATCH_PARENT;
        }

        /**
         * Reports only the computed position.
         */
        @Override
        public String toString() {
            return "LayoutParams{" +
                    "x=" + posX +
                    ", y=" + posY +
                    '}';
        }
    }

}
