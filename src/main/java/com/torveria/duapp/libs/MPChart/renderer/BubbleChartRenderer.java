package com.torveria.duapp.libs.MPChart.renderer;

import android.graphics.Canvas;

import com.torveria.duapp.libs.MPChart.animation.ChartAnimator;
import com.torveria.duapp.libs.MPChart.charts.CombinedChart;
import com.torveria.duapp.libs.MPChart.data.BubbleEntry;
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler;

import app.chart.data.BubbleData;
import app.chart.dataset.IBubbleDataSet;
import app.chart.highlight.DecorationItem;

/**
 * Draws each bubble entry as a circle whose area follows its size: the set's largest bubble is a
 * tenth of the content's smaller side across.
 */
public class BubbleChartRenderer extends DataRenderer {

    protected final CombinedChart mChart;

    public BubbleChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BubbleData data = mChart.getBubbleData();
        if (data == null) {
            return;
        }
        float maxDiameter = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 10f;
        for (IBubbleDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getMaxSize() <= 0f) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BubbleEntry e = set.getEntryForIndex(i);
                float[] pts = {e.getX(), e.getY() * mAnimator.getPhaseY()};
                mChart.getTransformer(set.getAxisDependency()).g(pts);
                float radius = (float) Math.sqrt(Math.abs(e.getSize()) / set.getMaxSize()) * maxDiameter / 2f;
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
    }
}
