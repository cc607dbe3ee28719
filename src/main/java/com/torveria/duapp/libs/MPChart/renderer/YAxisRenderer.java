package com.torveria.duapp.libs.MPChart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.torveria.duapp.libs.MPChart.components.YAxis;
import com.torveria.duapp.libs.MPChart.utils.ChartUtils;
import com.torveria.duapp.libs.MPChart.utils.Transformer;
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler;

/**
 * Draws a y axis: its labels beside the content (left or right, outside or inside), horizontal
 * grid lines at its entries and its line.
 */
public class YAxisRenderer extends AxisRenderer {

    protected final YAxis mYAxis;
    /** The path that each grid line is drawn through (reset per line). */
    protected final Path mRenderGridLinesPath = new Path();
    private final RectF gridClippingRect = new RectF();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        mYAxis = yAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.drawLabels) {
            return;
        }
        float[] positions = getTransformedPositions();
        mAxisLabelPaint.setTextSize(mYAxis.textSize);
        mAxisLabelPaint.setColor(mYAxis.textColor);
        float xOffset = mYAxis.xOffset;
        float yOffset = ChartUtils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.yOffset;
        RectF content = mViewPortHandler.getContentRect();
        boolean outside = mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? content.left - xOffset : content.left + xOffset;
        } else {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? content.right + xOffset : content.right - xOffset;
        }
        drawYLabels(c, x, positions, yOffset);
    }

    /** Draws the labels at x, each at its entry's y plus offset; the first and last as the axis asks. */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        if (c == null) {
            return;
        }
        int from = mYAxis.drawBottomYLabelEntry ? 0 : 1;
        int to = mYAxis.drawTopYLabelEntry ? mYAxis.entries.length : mYAxis.entries.length - 1;
        for (int i = from; i < to; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition + mYAxis.labelXOffset, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }

    /** The entries as pixel positions: x, y pairs (x is 0 before mapping). */
    protected float[] getTransformedPositions() {
        float[] positions = new float[mYAxis.entries.length * 2];
        for (int i = 0; i < mYAxis.entries.length; i++) {
            positions[i * 2 + 1] = mYAxis.entries[i];
        }
        mTrans.g(positions);
        return positions;
    }

    /** The content area widened by the grid line's width, so that edge lines are drawn whole. */
    protected RectF getGridClippingRect() {
        gridClippingRect.set(mViewPortHandler.getContentRect());
        gridClippingRect.inset(0f, -mYAxis.gridWidth);
        return gridClippingRect;
    }

    /** Puts the grid line at positions[i + 1] into the path, across the content. */
    protected Path linePath(Path p, int i, float[] positions) {
        RectF content = mViewPortHandler.getContentRect();
        p.moveTo(content.right, positions[i + 1]);
        p.lineTo(content.left, positions[i + 1]);
        return p;
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.drawGridLines) {
            return;
        }
        int saveCount = c.save();
        c.clipRect(getGridClippingRect());
        float[] positions = getTransformedPositions();
        mGridPaint.setColor(mYAxis.gridColor);
        mGridPaint.setStrokeWidth(mYAxis.gridWidth);
        mGridPaint.setPathEffect(mYAxis.gridDashPathEffect);
        for (int i = 0; i < positions.length; i += 2) {
            mRenderGridLinesPath.reset();
            c.drawPath(linePath(mRenderGridLinesPath, i, positions), mGridPaint);
        }
        c.restoreToCount(saveCount);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.drawAxisLine) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        mAxisLinePaint.setColor(mYAxis.axisLineColor);
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT ? content.left : content.right;
        c.drawLine(x, content.top, x, content.bottom, mAxisLinePaint);
    }
}
