package com.torveria.duapp.libs.MPChart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.torveria.duapp.libs.MPChart.animation.ChartAnimator;
import com.torveria.duapp.libs.MPChart.charts.CombinedChart;
import com.torveria.duapp.libs.MPChart.data.Entry;
import com.torveria.duapp.libs.MPChart.data.LineDataSet;
import com.torveria.duapp.libs.MPChart.utils.Transformer;
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler;

import app.chart.data.LineData;
import app.chart.dataset.ILineDataSet;
import app.chart.highlight.DecorationItem;

/**
 * Draws each line data set as straight segments between its visible entries, with a circle on
 * each entry when the set draws circles; a highlight is a vertical (and horizontal) line through
 * the highlighted value.
 */
public class LineChartRenderer extends DataRenderer {

    protected final CombinedChart chart;
    private final Path linePath = new Path();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        mRenderPaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = chart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0 && set instanceof LineDataSet) {
                drawDataSet(c, (LineDataSet) set);
            }
        }
    }

    protected void drawDataSet(Canvas c, LineDataSet dataSet) {
        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(chart, dataSet);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        linePath.reset();
        boolean first = true;
        for (int i = mXBounds.min; i <= mXBounds.max; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            float[] pts = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            trans.g(pts);
            if (first) {
                linePath.moveTo(pts[0], pts[1]);
                first = false;
            } else {
                linePath.lineTo(pts[0], pts[1]);
            }
        }
        c.drawPath(linePath, mRenderPaint);
        mRenderPaint.setPathEffect(null);
    }

    @Override
    public void drawValues(Canvas c) {
    }

    /** The circles on the entries of the sets that draw them. */
    @Override
    public void drawExtras(Canvas c) {
        LineData data = chart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = chart.getTransformer(set.getAxisDependency());
            mXBounds.set(chart, set);
            for (int i = mXBounds.min; i <= mXBounds.max; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] pts = {e.getX(), e.getY() * mAnimator.getPhaseY()};
                trans.g(pts);
                if (!mViewPortHandler.getContentRect().contains(pts[0], pts[1])) {
                    continue;
                }
                circlePaint.setColor(set.getCircleColor(i));
                c.drawCircle(pts[0], pts[1], set.getCircleRadius(), circlePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    circlePaint.setColor(set.getHoleColor());
                    c.drawCircle(pts[0], pts[1], set.getCircleRadius() / 2f, circlePaint);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, DecorationItem[] indices) {
        LineData data = chart.getLineData();
        if (data == null) {
            return;
        }
        for (DecorationItem high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.dataSetIndex);
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.x, high.y);
            if (e == null) {
                continue;
            }
            float[] pts = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            chart.getTransformer(set.getAxisDependency()).g(pts);
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            if (set instanceof LineDataSet) {
                mHighlightPaint.setColor(((LineDataSet) set).getHighLightColor());
            }
            if (set.isVerticalHighlightEnabled()) {
                c.drawLine(pts[0], mViewPortHandler.getContentRect().top, pts[0], mViewPortHandler.getContentRect().bottom, mHighlightPaint);
            }
            if (set.isHorizontalHighlightEnabled()) {
                c.drawLine(mViewPortHandler.getContentRect().left, pts[1], mViewPortHandler.getContentRect().right, pts[1], mHighlightPaint);
            }
        }
    }
}
