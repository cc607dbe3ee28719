package com.torveria.duapp.libs.MPChart.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * The chart's drawing area: the view's size, the content rectangle inside the offsets (field b,
 * the name the renderers read) and the touch matrix that scrolls and zooms the content.
 */
public class ViewPortHandler {

    public final Matrix matrixTouch = new Matrix();
    /** The content rectangle: the view less the offsets on each side. */
    public final RectF b = new RectF();
    public float chartWidth;
    public float chartHeight;
    private float minScaleX = 1f;
    private float maxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        float offsetLeft = offsetLeft();
        float offsetTop = offsetTop();
        float offsetRight = offsetRight();
        float offsetBottom = offsetBottom();
        chartWidth = width;
        chartHeight = height;
        restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public boolean hasChartDimens() {
        return chartWidth > 0 && chartHeight > 0;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        b.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return b.left;
    }

    public float offsetTop() {
        return b.top;
    }

    public float offsetRight() {
        return chartWidth - b.right;
    }

    public float offsetBottom() {
        return chartHeight - b.bottom;
    }

    public RectF getContentRect() {
        return b;
    }

    public float contentWidth() {
        return b.width();
    }

    public float contentHeight() {
        return b.height();
    }

    public float getScaleX() {
        float[] values = new float[9];
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getScaleY() {
        float[] values = new float[9];
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_Y];
    }

    /** Sets how far the content may be zoomed out along x: a range of values shown at least/at most. */
    public void setMinimumScaleX(float scale) {
        minScaleX = Math.max(1f, scale);
        refresh(matrixTouch, null, false);
    }

    public void setMaximumScaleX(float scale) {
        maxScaleX = scale <= 0f ? Float.MAX_VALUE : scale;
        refresh(matrixTouch, null, false);
    }

    public boolean isInBoundsLeft(float x) {
        return b.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return b.right >= (float) ((int) (x * 100f)) / 100f - 1f;
    }

    public float getTransX() {
        float[] values = new float[9];
        matrixTouch.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    /**
     * Moves the content so that the given pixel point (as the transformer gives it) stands at the
     * centre of the content rectangle, then redraws the view.
     */
    public void a(View view, float[] pts) {
        Matrix moved = new Matrix(matrixTouch);
        float dx = pts[0] - b.left - b.width() / 2f;
        float dy = pts[1] - b.top - b.height() / 2f;
        moved.postTranslate(-dx, -dy);
        refresh(moved, view, true);
    }

    /** Takes the new touch matrix, kept from scrolling the content past its edges, and redraws. */
    public Matrix refresh(Matrix newMatrix, View view, boolean invalidate) {
        matrixTouch.set(newMatrix);
        limitTransAndScale();
        if (invalidate && view != null) {
            view.invalidate();
        }
        return matrixTouch;
    }

    private void limitTransAndScale() {
        float[] values = new float[9];
        matrixTouch.getValues(values);
        float scaleX = Math.min(Math.max(minScaleX, values[Matrix.MSCALE_X]), maxScaleX);
        float scaleY = Math.max(1f, values[Matrix.MSCALE_Y]);
        float width = b.width();
        float height = b.height();
        float maxTransX = -width * (scaleX - 1f);
        float maxTransY = height * (scaleY - 1f);
        values[Matrix.MSCALE_X] = scaleX;
        values[Matrix.MSCALE_Y] = scaleY;
        values[Matrix.MTRANS_X] = Math.min(Math.max(maxTransX, values[Matrix.MTRANS_X]), 0f);
        values[Matrix.MTRANS_Y] = Math.max(Math.min(maxTransY, values[Matrix.MTRANS_Y]), 0f);
        matrixTouch.setValues(values);
    }
}
