package com.torveria.duapp.libs.MPChart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.torveria.duapp.libs.MPChart.utils.Transformer;
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler;

import app.chart2.AxisBase;

/**
 * Works out an axis's label values (its entries) for a value range and draws the axis: the line,
 * the grid lines at the entries and the labels.
 */
public abstract class AxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final AxisBase mAxis;
    protected final Transformer mTrans;
    protected final Paint mGridPaint = new Paint();
    protected final Paint mAxisLinePaint = new Paint();
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AxisRenderer(ViewPortHandler viewPortHandler, AxisBase axis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mAxis = axis;
        mTrans = trans;
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(1f);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setColor(Color.BLACK);
        mAxisLinePaint.setStrokeWidth(1f);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The label values for min..max: with a forced count, that many evenly spaced values from min
     * to max; else values on a round interval (1, 2, 5 times a power of ten) of about the asked count.
     */
    public void computeAxis(float min, float max, boolean inverted) {
        int labelCount = mAxis.labelCountTarget;
        double range = Math.abs(max - min);
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mAxis.entries = new float[0];
            mAxis.labelCount = 0;
            return;
        }
        if (mAxis.labelCountForced) {
            float interval = labelCount > 1 ? (float) range / (labelCount - 1) : 0f;
            mAxis.entries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                mAxis.entries[i] = min + interval * i;
            }
            mAxis.decimals = decimalsOf(interval);
        } else {
            double rawInterval = range / labelCount;
            double magnitude = Math.pow(10, Math.floor(Math.log10(rawInterval)));
            double residual = rawInterval / magnitude;
            double interval = (residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1) * magnitude;
            if (mAxis.granularityEnabled && interval < mAxis.granularity) {
                interval = mAxis.granularity;
            }
            double first = Math.ceil(min / interval) * interval;
            int n = 0;
            for (double v = first; v <= max + interval * 1e-6; v += interval) {
                n++;
            }
            mAxis.entries = new float[n];
            for (int i = 0; i < n; i++) {
                mAxis.entries[i] = (float) (first + interval * i);
            }
            mAxis.decimals = decimalsOf((float) interval);
        }
        mAxis.labelCount = mAxis.entries.length;
    }

    private static int decimalsOf(float interval) {
        if (interval <= 0f || interval >= 1f) {
            return 0;
        }
        return (int) Math.ceil(-Math.log10(interval));
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);
}
