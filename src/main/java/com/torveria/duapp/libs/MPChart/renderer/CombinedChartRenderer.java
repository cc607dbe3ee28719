package com.torveria.duapp.libs.MPChart.renderer;

import android.graphics.Canvas;

import com.torveria.duapp.libs.MPChart.animation.ChartAnimator;
import com.torveria.duapp.libs.MPChart.charts.CombinedChart;
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.chart.data.ChartData;
import app.chart.data.CombinedData;
import app.chart.highlight.DecorationItem;

/**
 * Draws a combined chart through one renderer per kind of data, in the chart's draw order. Each
 * renderer gets the highlights of its own group (the highlight's dataIndex).
 */
public class CombinedChartRenderer extends DataRenderer {

    protected final List<DataRenderer> mRenderers = new ArrayList<>();
    protected final WeakReference<CombinedChart> mChart;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = new WeakReference<>(chart);
    }

    /** One renderer for each kind of data that the chart holds, in draw order (the chart calls it on new data). */
    public void createRenderers() {
        mRenderers.clear();
        CombinedChart chart = mChart.get();
        if (chart == null) {
            return;
        }
        for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {
            switch (order) {
                case BAR:
                    if (chart.getBarData() != null) {
                        mRenderers.add(new BarChartRenderer(chart, mAnimator, mViewPortHandler));
                    }
                    break;
                case BUBBLE:
                    if (chart.getBubbleData() != null) {
                        mRenderers.add(new BubbleChartRenderer(chart, mAnimator, mViewPortHandler));
                    }
                    break;
                case LINE:
                    if (chart.getLineData() != null) {
                        mRenderers.add(new LineChartRenderer(chart, mAnimator, mViewPortHandler));
                    }
                    break;
                case CANDLE:
                    if (chart.getCandleData() != null) {
                        mRenderers.add(new CandleStickChartRenderer(chart, mAnimator, mViewPortHandler));
                    }
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null) {
                        mRenderers.add(new ScatterChartRenderer(chart, mAnimator, mViewPortHandler));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initBuffers() {
        for (DataRenderer renderer : mRenderers) {
            renderer.initBuffers();
        }
    }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawData(c);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawValues(c);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawExtras(c);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, DecorationItem[] indices) {
        CombinedChart chart = mChart.get();
        if (chart == null || chart.getData() == null) {
            return;
        }
        CombinedData data = chart.getData();
        for (DataRenderer renderer : mRenderers) {
            ChartData<?> group = dataOf(chart, renderer);
            int dataIndex = group == null ? -1 : data.getDataIndex(group);
            List<DecorationItem> own = new ArrayList<>();
            for (DecorationItem h : indices) {
                if (h.dataIndex == dataIndex || h.dataIndex == -1) {
                    own.add(h);
                }
            }
            renderer.drawHighlighted(c, own.toArray(new DecorationItem[0]));
        }
    }

    private static ChartData<?> dataOf(CombinedChart chart, DataRenderer renderer) {
        if (renderer instanceof BarChartRenderer) {
            return chart.getBarData();
        } else if (renderer instanceof LineChartRenderer) {
            return chart.getLineData();
        } else if (renderer instanceof CandleStickChartRenderer) {
            return chart.getCandleData();
        } else if (renderer instanceof ScatterChartRenderer) {
            return chart.getScatterData();
        } else if (renderer instanceof BubbleChartRenderer) {
            return chart.getBubbleData();
        }
        return null;
    }
}
