package com.torveria.duapp.libs.MPChart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.torveria.duapp.libs.MPChart.animation.ChartAnimator;
import com.torveria.duapp.libs.MPChart.charts.CombinedChart;
import com.torveria.duapp.libs.MPChart.data.CandleEntry;
import com.torveria.duapp.libs.MPChart.utils.Transformer;
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler;

import app.chart.data.CandleData;
import app.chart.dataset.ICandleDataSet;
import app.chart.highlight.DecorationItem;

/**
 * Draws each candle: the shadow from low to high, and the body from open to close in the
 * increasing, decreasing or neutral colour, its sides bodySpace in from the x unit's edges.
 */
public class CandleStickChartRenderer extends DataRenderer {

    protected final CombinedChart mChart;

    public CandleStickChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        CandleData data = mChart.getCandleData();
        if (data == null) {
            return;
        }
        for (ICandleDataSet set : data.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float phaseY = mAnimator.getPhaseY();
            for (int i = 0; i < set.getEntryCount(); i++) {
                CandleEntry e = set.getEntryForIndex(i);
                float half = 0.5f - set.getBodySpace();
                float[] shadow = {e.getX(), e.getHigh() * phaseY, e.getX(), e.getLow() * phaseY};
                float[] body = {e.getX() - half, e.getOpen() * phaseY, e.getX() + half, e.getClose() * phaseY};
                trans.g(shadow);
                trans.g(body);
                if (set.isShadowEnabled()) {
                    mRenderPaint.setStyle(Paint.Style.STROKE);
                    mRenderPaint.setStrokeWidth(set.getShadowWidth());
                    mRenderPaint.setColor(set.getShadowColor());
                    c.drawLine(shadow[0], shadow[1], shadow[2], shadow[3], mRenderPaint);
                }
                if (e.getOpen() > e.getClose()) {
                    mRenderPaint.setColor(set.getDecreasingColor());
                    mRenderPaint.setStyle(set.getDecreasingPaintStyle());
                } else if (e.getOpen() < e.getClose()) {
                    mRenderPaint.setColor(set.getIncreasingColor());
                    mRenderPaint.setStyle(set.getIncreasingPaintStyle());
                } else {
                    mRenderPaint.setColor(set.getNeutralColor());
                    mRenderPaint.setStyle(Paint.Style.STROKE);
                }
                c.drawRect(body[0], Math.min(body[1], body[3]), body[2], Math.max(body[1], body[3]), mRenderPaint);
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
