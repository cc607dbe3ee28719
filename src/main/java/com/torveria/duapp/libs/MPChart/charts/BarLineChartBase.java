package com.torveria.duapp.libs.MPChart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torveria.duapp.libs.MPChart.animation.ChartAnimator;
import com.torveria.duapp.libs.MPChart.components.Description;
import com.torveria.duapp.libs.MPChart.components.Legend;
import com.torveria.duapp.libs.MPChart.components.XAxis;
import com.torveria.duapp.libs.MPChart.components.YAxis;
import com.torveria.duapp.libs.MPChart.listener.BarLineChartTouchListener;
import com.torveria.duapp.libs.MPChart.renderer.DataRenderer;
import com.torveria.duapp.libs.MPChart.renderer.XAxisRenderer;
import com.torveria.duapp.libs.MPChart.renderer.YAxisRenderer;
import com.torveria.duapp.libs.MPChart.utils.ChartUtils;
import com.torveria.duapp.libs.MPChart.utils.Transformer;
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import app.chart.data.ChartData;
import app.chart.highlight.ChartHighlighter;
import app.chart.highlight.DecorationItem;

/**
 * A chart with an x axis and a left and right y axis (bars, lines and the like): it keeps the
 * data, works out the content rectangle from the axes' label sizes and the extra offsets, maps
 * values to pixels through one transformer per y axis, draws grid, data, highlight and labels,
 * and scrolls along x through its touch listener.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {

    protected T mData;
    public final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(a -> postInvalidate());
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected DataRenderer mRenderer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected XAxisRenderer mXAxisRenderer;
    protected ChartHighlighter mHighlighter = new ChartHighlighter(this);
    protected BarLineChartTouchListener mChartTouchListener;
    protected DecorationItem[] mIndicesToHighlight;
    private final List<Runnable> mJobs = new ArrayList<>();
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String mNoDataText = "No chart data available.";
    private float mExtraTopOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;
    private float mExtraLeftOffset;
    private boolean mCustomViewPortEnabled;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoomEnabled;
    private boolean mDrawGridBackground;
    private boolean mClipDataToContent = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mMaxHighlightDistance = 500f;
    private float mVisibleXRangeMaximum = Float.NaN;
    private float mVisibleXRangeMinimum = Float.NaN;
    /** While set, a drag on the chart keeps the parents from taking the gesture. */
    public boolean disallowParentInterceptTouchEvent = true;
    /** The selected point's label stands above the point (below when false). */
    public boolean selectedLabelAbove;

    public BarLineChartBase(Context context) {
        this(context, null, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mChartTouchListener = new BarLineChartTouchListener(this, mViewPortHandler.matrixTouch);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(ChartUtils.convertDpToPixel(12f));
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public T getData() {
        return mData;
    }

    /** Takes new data: its bounds, the axes and the offsets are worked out again. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.calcMinMaxAll();
            notifyDataSetChanged();
        }
        invalidate();
    }

    /** Removes the data: the chart shows the no-data text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Works out the axis ranges, labels and offsets again after the data or the axes changed. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        if (mRenderer != null) {
            mRenderer.initBuffers();
        }
        calcMinMax();
        mAxisRendererLeft.computeAxis(mAxisLeft.axisMinimum, mAxisLeft.axisMaximum, mAxisLeft.inverted);
        mAxisRendererRight.computeAxis(mAxisRight.axisMinimum, mAxisRight.axisMaximum, mAxisRight.inverted);
        mXAxisRenderer.computeAxis(mXAxis.axisMinimum, mXAxis.axisMaximum, false);
        calculateOffsets();
    }

    protected void calcMinMax() {
        mXAxis.computeAxisValues(mData.xMin, mData.xMax);
        mAxisLeft.computeAxisValues(mData.leftAxisMin, mData.leftAxisMax);
        mAxisRight.computeAxisValues(mData.rightAxisMin, mData.rightAxisMax);
    }

    /** The content rectangle: the axes' label room plus the extra offsets, unless set by hand. */
    public void calculateOffsets() {
        if (!mCustomViewPortEnabled) {
            float left = 0f;
            float right = 0f;
            float top = 0f;
            float bottom = 0f;
            Paint labelPaint = new Paint();
            if (mAxisLeft.isEnabled() && mAxisLeft.drawLabels
                    && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                labelPaint.setTextSize(mAxisLeft.textSize);
                left += mAxisLeft.getRequiredWidthSpace(labelPaint);
            }
            if (mAxisRight.isEnabled() && mAxisRight.drawLabels
                    && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                labelPaint.setTextSize(mAxisRight.textSize);
                right += mAxisRight.getRequiredWidthSpace(labelPaint);
            }
            if (mXAxis.isEnabled() && mXAxis.drawLabels) {
                labelPaint.setTextSize(mXAxis.textSize);
                float height = ChartUtils.calcTextHeight(labelPaint, "Q") + mXAxis.yOffset;
                XAxis.XAxisPosition position = mXAxis.getPosition();
                if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                    bottom += height;
                }
                if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                    top += height;
                }
            }
            mViewPortHandler.restrainViewPort(left + mExtraLeftOffset, top + mExtraTopOffset,
                    right + mExtraRightOffset, bottom + mExtraBottomOffset);
        }
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    public void prepareOffsetMatrix() {
        mRightAxisTransformer.prepareMatrixOffset(mAxisRight.inverted);
        mLeftAxisTransformer.prepareMatrixOffset(mAxisLeft.inverted);
    }

    public void prepareValuePxMatrix() {
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.axisMinimum, mXAxis.axisRange, mAxisRight.axisRange, mAxisRight.axisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.axisMinimum, mXAxis.axisRange, mAxisLeft.axisRange, mAxisLeft.axisMinimum);
        applyVisibleXRange();
    }

    /** Turns the visible x ranges into the view port's zoom limits (a range of 5 of 20 = 4x). */
    private void applyVisibleXRange() {
        float xRange = mXAxis.axisRange;
        if (!Float.isNaN(mVisibleXRangeMaximum) && mVisibleXRangeMaximum > 0f) {
            mViewPortHandler.setMinimumScaleX(xRange / mVisibleXRangeMaximum);
        }
        if (!Float.isNaN(mVisibleXRangeMinimum) && mVisibleXRangeMinimum > 0f) {
            mViewPortHandler.setMaximumScaleX(xRange / mVisibleXRangeMinimum);
        }
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        applyVisibleXRange();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
        applyVisibleXRange();
    }

    /** Scrolls so that the given x stands at the left edge of the content. */
    public void moveViewToX(float xValue) {
        addViewportJob(() -> {
            float[] pts = {xValue, 0f};
            getTransformer(YAxis.AxisDependency.LEFT).g(pts);
            android.graphics.Matrix moved = new android.graphics.Matrix(mViewPortHandler.matrixTouch);
            moved.postTranslate(mViewPortHandler.getContentRect().left - pts[0], 0f);
            mViewPortHandler.refresh(moved, this, true);
        });
    }

    /** Runs the job now if the chart has its size, else once it has. */
    public void addViewportJob(Runnable job) {
        if (mViewPortHandler.hasChartDimens()) {
            post(job);
        } else {
            mJobs.add(job);
        }
    }

    public float getLowestVisibleX() {
        float[] pts = {mViewPortHandler.getContentRect().left, mViewPortHandler.getContentRect().bottom};
        mLeftAxisTransformer.pixelsToValue(pts);
        return Math.max(mXAxis.axisMinimum, pts[0]);
    }

    public float getHighestVisibleX() {
        float[] pts = {mViewPortHandler.getContentRect().right, mViewPortHandler.getContentRect().bottom};
        mLeftAxisTransformer.pixelsToValue(pts);
        return Math.min(mXAxis.axisMaximum, pts[0]);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            mViewPortHandler.setChartDimens(w, h);
            if (mData != null) {
                notifyDataSetChanged();
            } else {
                calculateOffsets();
            }
            for (Runnable job : mJobs) {
                post(job);
            }
            mJobs.clear();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        if (mDrawGridBackground) {
            Paint background = new Paint();
            background.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mViewPortHandler.getContentRect(), background);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        int saveCount = canvas.save();
        if (mClipDataToContent) {
            canvas.clipRect(mViewPortHandler.getContentRect());
        }
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (mIndicesToHighlight != null && mIndicesToHighlight.length > 0) {
                mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            }
        }
        canvas.restoreToCount(saveCount);
        if (mRenderer != null) {
            mRenderer.drawExtras(canvas);
            mRenderer.drawValues(canvas);
        }
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        if (mDescription.isEnabled() && mDescription.text != null && !mDescription.text.isEmpty()) {
            mDescPaint.setTextSize(mDescription.textSize);
            mDescPaint.setColor(mDescription.textColor);
            canvas.drawText(mDescription.text, getWidth() - mViewPortHandler.offsetRight() - 10f,
                    getHeight() - mViewPortHandler.offsetBottom() - 10f, mDescPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (mChartTouchListener == null || mData == null || !mTouchEnabled) {
            return false;
        }
        return mChartTouchListener.onTouch(this, event);
    }

    /** The highlight closest to a touch point, null without data. */
    public DecorationItem getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        return mHighlighter.getHighlight(x, y);
    }

    /** Highlights the value (null clears the highlight) and redraws. */
    public void highlightValue(DecorationItem highlight) {
        if (highlight == null || mData == null || mData.getEntryForHighlight(highlight) == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new DecorationItem[]{highlight};
        }
        invalidate();
    }

    public DecorationItem[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public ChartHighlighter getHighlighter() {
        return mHighlighter;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return mAxisRendererLeft;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    public YAxisRenderer getRendererRightYAxis() {
        return mAxisRendererRight;
    }

    public void setRendererRightYAxis(YAxisRenderer renderer) {
        mAxisRendererRight = renderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public float getMaxHighlightDistance() {
        return mMaxHighlightDistance;
    }

    public void setMaxHighlightDistance(float distanceDp) {
        mMaxHighlightDistance = ChartUtils.convertDpToPixel(distanceDp);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = ChartUtils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = ChartUtils.convertDpToPixel(offset);
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = ChartUtils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = ChartUtils.convertDpToPixel(offset);
    }

    /** Fixes the content rectangle's offsets (pixels) instead of working them out. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        addViewportJob(() -> {
            mViewPortHandler.restrainViewPort(left, top, right, bottom);
            prepareOffsetMatrix();
            prepareValuePxMatrix();
            invalidate();
        });
    }

    public void resetViewPortOffsets() {
        mCustomViewPortEnabled = false;
        calculateOffsets();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setClipDataToContent(boolean enabled) {
        mClipDataToContent = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Whether the stock highlight (the renderers' own lines) is drawn; charts that draw their own return false. */
    public boolean isDrawMarkersEnabled() {
        return true;
    }

    public float getYChartMax() {
        return Math.max(mAxisLeft.axisMaximum, mAxisRight.axisMaximum);
    }

    public float getYChartMin() {
        return Math.min(mAxisLeft.axisMinimum, mAxisRight.axisMinimum);
    }

    public float getXChartMin() {
        return mXAxis.axisMinimum;
    }

    public float getXChartMax() {
        return mXAxis.axisMaximum;
    }
}
