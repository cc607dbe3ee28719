package com.torveria.duapp.libs.MPChart.renderer;

import android.graphics.Canvas;

import com.torveria.duapp.libs.MPChart.animation.ChartAnimator;
import com.torveria.duapp.libs.MPChart.charts.CombinedChart;
import com.torveria.duapp.libs.MPChart.data.Entry;
import com.torveria.duapp.libs.MPChart.utils.ChartUtils;
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler;

import app.chart.data.ScatterData;
import app.chart.dataset.IEntryDataSet;
import app.chart.highlight.DecorationItem;

/** Draws each entry of the scatter data sets as a dot in its set's colour. */
public class ScatterChartRenderer extends DataRenderer {

    protected final CombinedChart mChart;

    public ScatterChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        ScatterData data = mChart.getScatterData();
        if (data == null) {
            return;
        }
        float radius = ChartUtils.convertDpToPixel(3f);
        for (IEntryDataSet set : data.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] pts = {e.getX(), e.getY() * mAnimator.getPhaseY()};
                mChart.getTransformer(set.getAxisDependency()).g(pts);
                mRenderPaint.setColor(set.getColor(i));
                c.drawCircle(pts[0], pts[1], radius, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, DecorationItem[] indices) {
        for (DecorationItem high : indices) {
            float[] pts = {high.x, high.y};
            mChart.getTransformer(com.torveria.duapp.libs.MPChart.components.YAxis.AxisDependency.LEFT).g(pts);
            c.drawLine(pts[0], mViewPortHandler.getContentRect().top, pts[0], mViewPortHandler.getContentRect().bottom, mHighlightPaint);
        }
    }
}
