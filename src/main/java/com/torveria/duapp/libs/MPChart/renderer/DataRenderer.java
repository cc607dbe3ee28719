package com.torveria.duapp.libs.MPChart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.torveria.duapp.libs.MPChart.animation.ChartAnimator;
import com.torveria.duapp.libs.MPChart.charts.BarLineChartBase;
import com.torveria.duapp.libs.MPChart.data.DataSet;
import com.torveria.duapp.libs.MPChart.data.Entry;
import com.torveria.duapp.libs.MPChart.utils.ChartUtils;
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler;

import app.chart.dataset.IDataSet;
import app.chart.highlight.DecorationItem;

/**
 * Draws one kind of chart data onto the canvas: the data itself, its value labels, extras and the
 * highlighted values, with the animator's phase and the view port's mapping.
 */
public abstract class DataRenderer {

    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The range of entry indices of the data set that the content area shows. */
    protected final XBounds mXBounds = new XBounds();

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(2f);
        mHighlightPaint.setColor(Color.rgb(255, 187, 115));
        mValuePaint.setColor(Color.rgb(63, 63, 63));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(ChartUtils.convertDpToPixel(9f));
    }

    /** Called when the chart takes new data. */
    public void initBuffers() {
    }

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    public abstract void drawExtras(Canvas c);

    public abstract void drawHighlighted(Canvas c, DecorationItem[] indices);

    /** The first and last entry index within the visible x range, and their distance. */
    public static class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(BarLineChartBase<?> chart, IDataSet<?> dataSet) {
            float low = chart.getLowestVisibleX();
            float high = Math.max(low, chart.getHighestVisibleX());
            Entry entryFrom = dataSet.getEntryForXValue(low, Float.NaN, DataSet.Rounding.DOWN);
            Entry entryTo = dataSet.getEntryForXValue(high, Float.NaN, DataSet.Rounding.UP);
            min = entryFrom == null ? 0 : indexOf(dataSet, entryFrom);
            max = entryTo == null ? dataSet.getEntryCount() - 1 : indexOf(dataSet, entryTo);
            range = max - min;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static int indexOf(IDataSet dataSet, Entry e) {
            return dataSet.getEntryPosition(e);
        }
    }
}
