/*
 * Arranges children in lines that wrap when the next child would pass the available size: rows
 * running left to right when orientation is HORIZONTAL, and top-to-bottom columns otherwise.
 * onMeasure does all the placement work. It measures each visible child, decides where lines
 * break, and stores the child's top-left corner in its FlowLayoutParams. onLayout only applies
 * those stored positions, so measuring must come before layout. Per-child spacing and a
 * force-new-line flag come from FlowLayoutParams, with -1 falling back to the container spacing.
 * maxLine caps the lines, showChildCount records where the cut fell, and debug mode draws spacing
 * markers over the children.
 */
package com.torveria.duapp.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FlowLayout extends ViewGroup {

    /**
     * Spacing applied after a child along each axis, in pixels; used whenever the child's own
     * margin is -1.
     */
    public int verticalSpacing;
    /**
     * When a child would open a line beyond this limit, measuring stops and that child and all
     * later ones are not placed.
     */
    public int maxLine = 9999999;// 最多显示多少行
    public int horizontalSpacing;
    /**
     * Compared against LinearLayout.HORIZONTAL; any other value lays children out in columns.
     */
    public int orientation;
    /**
     * When true, drawChild draws spacing arrows and forced-break ticks over each child.
     */
    public boolean debug;

    public FlowLayout(Context context) {
        super(context);
        parseAttributes(context, null);
    }

    public FlowLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public FlowLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(context, attrs);
    }

    /**
     * Read layout parameters from the attributes
     *
     * @param context context
     * @param attrs   attribute set
     */
    public final void parseAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs,
                new int[]{2130968968, 2130969301, 2130969376, 2130969572, 2130969814, 2130970444});
        // try/finally recycles the TypedArray even if a lookup throws.
        try {
            horizontalSpacing = array.getDimensionPixelSize(1, 0);
            verticalSpacing = array.getDimensionPixelSize(5, 0);
            orientation = array.getInteger(4, 0);
            debug = array.getBoolean(0, false);
        } finally {
            array.recycle();
        }
    }

    @Override
    public final boolean checkLayoutParams(final LayoutParams p) {
        // Only FlowLayoutParams pass, so ViewGroup converts any other params through
        // generateLayoutParams(LayoutParams) when a child is added; onMeasure, onLayout and
        // drawChild cast without a check and rely on this.
        return p instanceof FlowLayoutParams;
    }

    @Override
    public final boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {
        final boolean more = super.drawChild(canvas, child, drawingTime);
        // Markers are an arrow to the right of the child for horizontal spacing, an arrow below it
        // for vertical spacing, and a short red tick at the leading edge for a forced break.
        if (debug) {
            // define vertical/horizonal spacing Paint
            final Paint horizontalSpacingColor = createPaint(Color.GREEN);
            final Paint verticalSpacingColor = createPaint(Color.YELLOW);
            final Paint forceNewLineColor = createPaint(Color.RED);

            // the params is used for calculating spacing
            final FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();

            // draw marks for the spacing
            final float pointSize = 4;
            // A child's own margin takes precedence here only when positive; 0 or -1 falls through
            // to the container spacing.
            if (params.horizontalMargin > 0) {
                // draw horizontal spacing with Margin
                final float startX = child.getRight();
                final float startY = child.getTop() + child.getHeight() / 2f;
                final float endX = startX + params.horizontalMargin;
                final float endY = startY;
                canvas.drawLine(startX, startY, endX, endY, verticalSpacingColor);
                canvas.drawLine(endX - pointSize, endY - pointSize, endX, endY, verticalSpacingColor);
                canvas.drawLine(endX - pointSize, endY + pointSize, endX, endY, verticalSpacingColor);
            } else if (horizontalSpacing > 0) {
                // draw horizontal spacing without Margin
                final float startX = child.getRight();
                final float startY = child.getTop() + child.getHeight() / 2f;
                final float endX = startX + horizontalSpacing;
                final float endY = startY;
                canvas.drawLine(startX, startY, endX, endY, horizontalSpacingColor);
                canvas.drawLine(endX - pointSize, endY - pointSize, endX, endY, horizontalSpacingColor);
                canvas.drawLine(endX - pointSize, endY + pointSize, endX, endY, horizontalSpacingColor);
            }

            if (params.verticalMargin > 0) {
                // draw vertical spacing
                final float startX = child.getLeft() + child.getWidth() / 2f;
                final float startY = child.getBottom();
                final float endX = startX;
                final float endY = startY + params.verticalMargin;
                canvas.drawLine(startX, startY, endX, endY, verticalSpacingColor);
                canvas.drawLine(endX - pointSize, endY - pointSize, endX, endY, verticalSpacingColor);
                canvas.drawLine(endX + pointSize, endY - pointSize, endX, endY, verticalSpacingColor);
            } else if (verticalSpacing > 0) {
                // draw vertical spacing
                final float startX = child.getLeft() + child.getWidth() / 2f;
                final float startY = child.getBottom();
                final float endX = startX;
                final float endY = startY + verticalSpacing;
                canvas.drawLine(startX, startY, endX, endY, horizontalSpacingColor);
                canvas.drawLine(endX - pointSize, endY - pointSize, endX, endY, horizontalSpacingColor);
                canvas.drawLine(endX + pointSize, endY - pointSize, endX, endY, horizontalSpacingColor);
            }

            if (params.forceNewLine) {
                // draw new line
                if (orientation == LinearLayout.HORIZONTAL) {
                    final float startX = child.getLeft();
                    final float startY = child.getTop() + child.getHeight() / 2f;
                    final float endX = startX;
                    final float endY = startY;
                    canvas.drawLine(endX, endY - 6, endX, endY + 6, forceNewLineColor);
                } else {
                    final float startX = child.getLeft() + child.getWidth() / 2f;
                    final float startY = child.getTop();
                    final float endX = startX;
                    final float endY = startY;
                    canvas.drawLine(endX - 6, endY, endX + 6, endY, forceNewLineColor);
                }
            }
        }

        return more;
    }

    /**
     * Shared by the debug markers: antialiased 2-pixel strokes in the given colour.
     */
    public static Paint createPaint(final int color) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        return paint;
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        FlowLayoutParams params = new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 means the child has no margin of its own, so onMeasure uses the container spacing.
        params.horizontalMargin = -1;
        params.verticalMargin = -1;
        return params;
    }

    @Override
    public final LayoutParams generateLayoutParams(final AttributeSet attrs) {
        FlowLayoutParams flowParams = new FlowLayoutParams(getContext(), attrs);
        flowParams.horizontalMargin = -1;
        flowParams.verticalMargin = -1;

        // Populate extra LayoutParams used in FlowLayout
        final Context context = getContext();
        // Absent attributes give -1, which keeps the container-spacing fallback; forceNewLine
        // defaults to false.
        final TypedArray array = context.obtainStyledAttributes(attrs, new int[]{2130969502, 2130969526, 2130969541});
        try {
            flowParams.horizontalMargin = array.getDimensionPixelSize(0, -1);
            flowParams.verticalMargin = array.getDimensionPixelSize(2, -1);
            flowParams.forceNewLine = array.getBoolean(1, false);
        } finally {
            array.recycle();
        }

        return flowParams;
    }

    @Override
    public final LayoutParams generateLayoutParams(final LayoutParams p) {
        // Width and height are copied from the given params; the flow-specific fields start at
        // their fallback values.
        FlowLayoutParams flowParams = new FlowLayoutParams(p);
        flowParams.horizontalMargin = -1;
        flowParams.verticalMargin = -1;
        return flowParams;
    }

    /**
     * Results of the last onMeasure: the line count, and the index of the first child cut off by
     * maxLine, or 0 when every child fit.
     */
    public int lineCount;
    public int showChildCount;

    public int getLineCount() {
        return lineCount;
    }

    public int getShowChildCount() {
        return showChildCount;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // After a maxLine cut, only children before showChildCount are laid out here.
        int count = showChildCount <= 0 ? getChildCount() : showChildCount;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child != null) {
                final FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
                int left = params.positionX;
                int top = params.positionY;
                int right = left + child.getMeasuredWidth();

                // The stored positions already include padding, so they are used directly as
                // parent coordinates.
                child.layout(left, top, right, params.positionY + child.getMeasuredHeight());
            }
        }

    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // Space left inside the padding; only the dimension matching orientation limits the length
        // of a line.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int sizeDimension;
        int modeDimension;

        // Determine our orientation, and cache the correct dimension
        if (orientation == LinearLayout.HORIZONTAL) {
            sizeDimension = widthSize;
            modeDimension = widthMode;
        } else {
            sizeDimension = heightSize;
            modeDimension = heightMode;
        }

        int lineThickness = 0, // 行高（含间距）
                lineLength = 0;// 当前行已填充长度（含间距）
        int lineContentThickness = 0;// 行高（不含间距）
        // Sum of the thicknesses of finished lines, which is where the current line starts on the
        // secondary axis.
        int offsetThickness = 0;//偏移高度
        int maxLineLength = 0;
        int maxLineThickness = 0;
        int childHorizontalSpace, childVerticalSpace;

        final int count = getChildCount();
        // Counting starts at 1, so an empty layout still reports one line.
        int line = 1;
        boolean lineHasChild = false;
        showChildCount = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // GONE children take no space and get no new position.
            if (child.getVisibility() == GONE) {
                continue;
            }

            final FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();

            // Each child is measured against the whole parent spec minus padding, not against the
            // space left on its line.
            child.measure(
                    getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), params.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));

            // calculate vertical and horizontal spacing
            childHorizontalSpace = params.horizontalMargin != -1 ? params.horizontalMargin : horizontalSpacing;
            childVerticalSpace = params.verticalMargin != -1 ? params.verticalMargin : verticalSpacing;

            final int childPrimarySize;
            final int childSecondarySize;
            final int secondarySpacing;
            final int primarySpacing;

            // Get the current child's dimensions
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Determine the primary and secondary sizes and spacing depending on orientation
            if (orientation == LinearLayout.HORIZONTAL) {
                childPrimarySize = childWidth;
                childSecondarySize = childHeight;
                primarySpacing = childHorizontalSpace;
                secondarySpacing = childVerticalSpace;
            } else {
                childPrimarySize = childHeight;
                childSecondarySize = childWidth;
                primarySpacing = childVerticalSpace;
                secondarySpacing = childHorizontalSpace;
            }

            // end of this child on the current line
            int childEnd = lineLength + childPrimarySize;
            lineLength = childEnd + primarySpacing;

            // If this view is forcing a new line, or will overflow our dimension, start a new line
            if (lineHasChild && (params.forceNewLine
                    || (modeDimension != MeasureSpec.UNSPECIFIED && childEnd > sizeDimension))) {
                // Start a new line and reset cumulative sizes
                line++;
                // This child and all later ones are skipped; lineCount is then left at maxLine +
                // 1.
                if (line > maxLine) {
                    showChildCount = i;
                    break;
                }
                // A finished line's thickness includes its secondary spacing, so the gap after
                // each line comes from its tallest child plus that child's spacing.
                offsetThickness += lineThickness;
                lineThickness = childSecondarySize + secondarySpacing;
                lineLength = childPrimarySize + primarySpacing;
                lineContentThickness = childSecondarySize;
                // The wrapping child starts the new line at primary offset 0.
                childEnd = childPrimarySize;
            }

            // Update our maximum line thickness and current sizes, and adjust the
            // child's layout parameters
            lineThickness = Math.max(lineThickness, secondarySpacing + childSecondarySize);
            lineContentThickness = Math.max(lineContentThickness, childSecondarySize);

            int dx, dy;
            if (orientation == LinearLayout.HORIZONTAL) {
                // The leading edge is childEnd minus the child's size, plus padding; e.g. a child
                // 100 wide ending at 210 sits at x = paddingLeft + 110.
                dx = getPaddingLeft() + childEnd - childPrimarySize;
                dy = getPaddingTop() + offsetThickness;
            } else {
                dx = getPaddingLeft() + offsetThickness;
                dy = getPaddingTop() + childEnd - childPrimarySize;
            }

            params.positionX = dx;
            params.positionY = dy;
            lineHasChild = true;

            // childEnd stops at the child's edge, so no trailing spacing is counted in the longest
            // line.
            maxLineLength = Math.max(maxLineLength, childEnd);
            // The last line adds only its content thickness, so no spacing follows the final line,
            // while earlier lines count theirs.
            maxLineThickness = offsetThickness + lineContentThickness;
        }

        // Add the padding to the measured length and thickness
        if (orientation == LinearLayout.HORIZONTAL) {
            maxLineLength += (getPaddingLeft() + getPaddingRight());
            maxLineThickness += (getPaddingTop() + getPaddingBottom());
        } else {
            maxLineLength += (getPaddingTop() + getPaddingBottom());
            maxLineThickness += (getPaddingLeft() + getPaddingRight());
        }

        // Set our dimensions live; using resolveSize will return correct width/height values
        if (orientation == LinearLayout.HORIZONTAL) {
            // resolveSize caps the content size at an AT_MOST bound and takes an EXACTLY size as
            // given.
            setMeasuredDimension(
                    resolveSize(maxLineLength, widthMeasureSpec),
                    resolveSize(maxLineThickness, heightMeasureSpec));
        } else {
            setMeasuredDimension(
                    resolveSize(maxLineThickness, widthMeasureSpec),
                    resolveSize(maxLineLength, heightMeasureSpec));
        }
        lineCount = line;
    }

    /**
     * Read only during onMeasure, so a new limit applies from the next measure pass.
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    /**
     * Extended Layout parameter that includes vertical and horizontal
     * spacing, and a force-new-line flag.
     */
    public static final class FlowLayoutParams extends LayoutParams {

        /**
         * Top-left corner in parent coordinates, written by onMeasure and read by onLayout.
         */
        public int positionX;
        public int positionY;

        /**
         * The horizontal spacing to apply to the end of the laid out
         * View
         */
        public int horizontalMargin;

        /**
         * The vertical spacing to apply to the end of the laid out
         * View
         */
        public int verticalMargin;

        /**
         * Flag used to force this View to be laid out on a new
         * line.
         */
        public boolean forceNewLine;

        public FlowLayoutParams(final int width, final int height) {
            super(width, height);
        }

        public FlowLayoutParams(final Context c, final AttributeSet attrs) {
            super(c, attrs);
        }

        public FlowLayoutParams(final ViewGroup.LayoutParams lp) {
            super(lp);
        }
    }
}
