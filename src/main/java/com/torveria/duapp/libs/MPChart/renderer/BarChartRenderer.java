package com.torveria.duapp.libs.MPChart.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.torveria.duapp.libs.MPChart.animation.ChartAnimator;
import com.torveria.duapp.libs.MPChart.charts.CombinedChart;
import com.torveria.duapp.libs.MPChart.data.BarEntry;
import com.torveria.duapp.libs.MPChart.utils.Fill;
import com.torveria.duapp.libs.MPChart.utils.Transformer;
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler;

import app.chart.LabelFormatter;
import app.chart.data.BarData;
import app.chart.dataset.IBarDataSet;
import app.chart.highlight.DecorationItem;

/**
 * Draws bars from 0 to each entry's y, barWidth wide around its x: through the entry's Fill when
 * the data set has fills, else in the data set's colour; a highlighted bar is drawn again in the
 * highlight colour with the data set's highlight alpha.
 */
public class BarChartRenderer extends DataRenderer {

    protected final CombinedChart mChart;
    private final RectF barRect = new RectF();

    public BarChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (IBarDataSet set : data.getDataSets()) {
            if (set.isVisible()) {
                drawDataSet(c, set, data.getBarWidth());
            }
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, float barWidth) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        int count = (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());
        for (int i = 0; i < count; i++) {
            BarEntry e = dataSet.getEntryForIndex(i);
            if (!mapBar(trans, e.getX(), e.getY() * phaseY, barWidth)) {
                continue;
            }
            mRenderPaint.setColor(dataSet.getColor(i));
            Fill fill = dataSet.getFill(i);
            if (fill != null) {
                fill.fillRect(c, mRenderPaint, barRect.left, barRect.top, barRect.right, barRect.bottom,
                        e.getY() >= 0 ? Fill.Direction.UP : Fill.Direction.DOWN);
            } else {
                c.drawRect(barRect, mRenderPaint);
            }
        }
    }

    /** The bar's pixel rectangle in barRect; false when it lies outside the content along x. */
    private boolean mapBar(Transformer trans, float x, float y, float barWidth) {
        float[] pts = {x - barWidth / 2f, Math.max(y, 0f), x + barWidth / 2f, Math.min(y, 0f)};
        trans.g(pts);
        barRect.set(pts[0], pts[1], pts[2], pts[3]);
        return barRect.right >= mViewPortHandler.getContentRect().left
                && barRect.left <= mViewPortHandler.getContentRect().right;
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            LabelFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] pts = {e.getX(), e.getY() * mAnimator.getPhaseY()};
                trans.g(pts);
                if (!mViewPortHandler.getContentRect().contains(pts[0], pts[1])) {
                    continue;
                }
                String text = formatter != null ? formatter.getFormattedValue(e.getY()) : String.valueOf(e.getY());
                mValuePaint.setColor(set.getValueTextColor(i));
                c.drawText(text, pts[0], pts[1] - 4f, mValuePaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, DecorationItem[] indices) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (DecorationItem high : indices) {
            IBarDataSet set = data.getDataSetByIndex(high.dataSetIndex);
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.x, high.y);
            if (e == null) {
                continue;
            }
            mapBar(mChart.getTransformer(set.getAxisDependency()), e.getX(), e.getY() * mAnimator.getPhaseY(), data.getBarWidth());
            mRenderPaint.setColor(mHighlightPaint.getColor());
            mRenderPaint.setAlpha(set.getHighLightAlpha());
            c.drawRect(barRect, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }
}
