package com.torveria.duapp.libs.MPChart.listener;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.torveria.duapp.libs.MPChart.charts.BarLineChartBase;

import app.chart.highlight.DecorationItem;

/**
 * The chart's gestures: a tap highlights the closest value (a second tap on it clears it), a
 * horizontal drag scrolls the content along x, or moves the highlight while the chart highlights
 * per drag.
 */
public class BarLineChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    protected final BarLineChartBase<?> chart;
    /** The value highlighted by the last gesture. */
    protected DecorationItem lastHighlighted;
    private final GestureDetector gestureDetector;
    private final Matrix touchMatrix;
    private final Matrix savedMatrix = new Matrix();
    private float touchStartX;
    private float touchStartY;
    private boolean dragging;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix) {
        this.chart = chart;
        this.touchMatrix = touchMatrix == null ? chart.getViewPortHandler().matrixTouch : touchMatrix;
        this.gestureDetector = new GestureDetector(chart.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(touchMatrix);
                touchStartX = event.getX();
                touchStartY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - touchStartX;
                float dy = event.getY() - touchStartY;
                if (chart.isHighlightPerDragEnabled() && (dragging || Math.abs(dx) > 0f)) {
                    dragging = true;
                    disallowParentIntercept(true);
                    performHighlight(chart.getHighlightByTouchPoint(event.getX(), event.getY()));
                } else if (chart.isDragEnabled() && (dragging || Math.abs(dx) > Math.abs(dy))) {
                    dragging = true;
                    disallowParentIntercept(true);
                    Matrix moved = new Matrix(savedMatrix);
                    moved.postTranslate(dx, 0f);
                    chart.getViewPortHandler().refresh(moved, chart, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                disallowParentIntercept(false);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (!chart.isHighlightPerTapEnabled()) {
            return false;
        }
        DecorationItem h = chart.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h == null || h.isSameAs(lastHighlighted)) {
            performHighlight(null);
        } else {
            performHighlight(h);
        }
        return super.onSingleTapUp(e);
    }

    protected void performHighlight(DecorationItem h) {
        if (h == null || !h.isSameAs(lastHighlighted)) {
            lastHighlighted = h;
            chart.highlightValue(h);
        }
    }

    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = chart.getParent();
        if (parent != null && (!disallow || chart.disallowParentInterceptTouchEvent)) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
