package com.torveria.duapp.libs.MPChart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.torveria.duapp.libs.MPChart.components.XAxis;
import com.torveria.duapp.libs.MPChart.utils.ChartUtils;
import com.torveria.duapp.libs.MPChart.utils.Transformer;
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler;
import com.torveria.duapp.libs.MPChart.utils.MPPointF;

/** Draws the x axis: its line, vertical grid lines and the labels below or above the content. */
public class XAxisRenderer extends AxisRenderer {

    protected final XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.drawLabels) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.textSize);
        mAxisLabelPaint.setColor(mXAxis.textColor);
        RectF content = mViewPortHandler.getContentRect();
        float textHeight = ChartUtils.calcTextHeight(mAxisLabelPaint, "Q");
        XAxis.XAxisPosition position = mXAxis.getPosition();
        float y;
        if (position == XAxis.XAxisPosition.TOP) {
            y = content.top - mXAxis.yOffset;
        } else if (position == XAxis.XAxisPosition.TOP_INSIDE) {
            y = content.top + mXAxis.yOffset + textHeight;
        } else if (position == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            y = content.bottom - mXAxis.yOffset;
        } else {
            y = content.bottom + mXAxis.yOffset + textHeight;
        }
        MPPointF anchor = new MPPointF(0.5f, 0f);
        float[] positions = transformedPositions();
        for (int i = 0; i < mXAxis.entries.length; i++) {
            float x = positions[i * 2];
            if (x < content.left - 1f || x > content.right + 1f) {
                continue;
            }
            drawLabel(c, mXAxis.getFormattedLabel(i), x, y, anchor);
            if (position == XAxis.XAxisPosition.BOTH_SIDED) {
                drawLabel(c, mXAxis.getFormattedLabel(i), x, content.top - mXAxis.yOffset, anchor);
            }
        }
    }

    /** Draws one label centred on x (the anchor's x share of its width goes left of x). */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor) {
        if (c == null || formattedLabel == null) {
            return;
        }
        float width = mAxisLabelPaint.measureText(formattedLabel);
        Paint.Align align = mAxisLabelPaint.getTextAlign();
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        c.drawText(formattedLabel, x - width * (anchor == null ? 0.5f : anchor.x), y, mAxisLabelPaint);
        mAxisLabelPaint.setTextAlign(align);
    }

    private float[] transformedPositions() {
        float[] positions = new float[mXAxis.entries.length * 2];
        for (int i = 0; i < mXAxis.entries.length; i++) {
            positions[i * 2] = mXAxis.entries[i];
        }
        mTrans.g(positions);
        return positions;
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.drawGridLines || !mXAxis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        int saveCount = c.save();
        c.clipRect(content);
        mGridPaint.setColor(mXAxis.gridColor);
        mGridPaint.setStrokeWidth(mXAxis.gridWidth);
        mGridPaint.setPathEffect(mXAxis.gridDashPathEffect);
        float[] positions = transformedPositions();
        for (int i = 0; i < positions.length; i += 2) {
            c.drawLine(positions[i], content.bottom, positions[i], content.top, mGridPaint);
        }
        c.restoreToCount(saveCount);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.drawAxisLine || !mXAxis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        mAxisLinePaint.setColor(mXAxis.axisLineColor);
        XAxis.XAxisPosition position = mXAxis.getPosition();
        if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE
                || position == XAxis.XAxisPosition.BOTH_SIDED) {
            c.drawLine(content.left, content.top, content.right, content.top, mAxisLinePaint);
        }
        if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTTOM_INSIDE
                || position == XAxis.XAxisPosition.BOTH_SIDED) {
            c.drawLine(content.left, content.bottom, content.right, content.bottom, mAxisLinePaint);
        }
    }
}
