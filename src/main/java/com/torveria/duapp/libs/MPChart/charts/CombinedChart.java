package com.torveria.duapp.libs.MPChart.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.torveria.duapp.libs.MPChart.renderer.CombinedChartRenderer;

import app.chart.data.BarData;
import app.chart.data.BubbleData;
import app.chart.data.CandleData;
import app.chart.data.CombinedData;
import app.chart.data.LineData;
import app.chart.data.ScatterData;

/**
 * A chart that draws several kinds of data in one content area (bars behind lines by default,
 * in drawOrder), each through its own renderer of the CombinedChartRenderer.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    /** The kinds of data, in the order they can be drawn (later ones on top). */
    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    protected DrawOrder[] mDrawOrder = new DrawOrder[]{
            DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER
    };

    public CombinedChart(Context context) {
        this(context, null, 0);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new CombinedChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public void setData(CombinedData data) {
        super.setData(data);
        if (mRenderer instanceof CombinedChartRenderer) {
            ((CombinedChartRenderer) mRenderer).createRenderers();
            mRenderer.initBuffers();
        }
    }

    /** Bars stand half their width beyond the first and last x, so the x range is widened by that. */
    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        BarData barData = getBarData();
        if (barData != null && (!mXAxis.customAxisMin || !mXAxis.customAxisMax)) {
            float half = barData.getBarWidth() / 2f;
            if (!mXAxis.customAxisMin) {
                mXAxis.axisMinimum = mData.xMin - half;
            }
            if (!mXAxis.customAxisMax) {
                mXAxis.axisMaximum = mData.xMax + half;
            }
            mXAxis.axisRange = Math.abs(mXAxis.axisMaximum - mXAxis.axisMinimum);
        }
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            mDrawOrder = order;
        }
    }

    public CombinedData getCombinedData() {
        return mData;
    }

    public LineData getLineData() {
        return mData == null ? null : mData.lineData;
    }

    public BarData getBarData() {
        return mData == null ? null : mData.barData;
    }

    public ScatterData getScatterData() {
        return mData == null ? null : mData.scatterData;
    }

    public CandleData getCandleData() {
        return mData == null ? null : mData.candleData;
    }

    public BubbleData getBubbleData() {
        return mData == null ? null : mData.bubbleData;
    }
}
