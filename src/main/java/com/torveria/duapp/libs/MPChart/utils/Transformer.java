package com.torveria.duapp.libs.MPChart.utils;

import android.graphics.Matrix;

/**
 * Maps chart values (x, y) to pixels of the content rectangle and back: a value matrix (the data
 * range to the content size, y growing upwards), then the touch matrix (scroll and zoom), then the
 * offset of the content rectangle. g() is the mapping that the renderers call.
 */
public class Transformer {

    protected final Matrix matrixValueToPx = new Matrix();
    protected final Matrix matrixOffset = new Matrix();
    protected final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX == 0f ? 0f : viewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0f ? 0f : viewPortHandler.contentHeight() / deltaY;
        matrixValueToPx.reset();
        matrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        matrixValueToPx.postScale(scaleX, -scaleY);
    }

    public void prepareMatrixOffset(boolean inverted) {
        matrixOffset.reset();
        if (!inverted) {
            matrixOffset.postTranslate(viewPortHandler.offsetLeft(), viewPortHandler.chartHeight - viewPortHandler.offsetBottom());
        } else {
            matrixOffset.setTranslate(viewPortHandler.offsetLeft(), -viewPortHandler.offsetTop());
            matrixOffset.postScale(1f, -1f);
        }
    }

    /** Values to pixels, in place: pts holds x, y pairs. */
    public void g(float[] pts) {
        matrixValueToPx.mapPoints(pts);
        viewPortHandler.matrixTouch.mapPoints(pts);
        matrixOffset.mapPoints(pts);
    }

    /** Pixels to values, in place: the inverse of g. */
    public void pixelsToValue(float[] pts) {
        Matrix inverse = new Matrix();
        matrixOffset.invert(inverse);
        inverse.mapPoints(pts);
        viewPortHandler.matrixTouch.invert(inverse);
        inverse.mapPoints(pts);
        matrixValueToPx.invert(inverse);
        inverse.mapPoints(pts);
    }

    /** The pixel position of the value (x, y). */
    public MPPointF getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        g(pts);
        return new MPPointF(pts[0], pts[1]);
    }

    public MPPointF getValuesByTouchPoint(float x, float y) {
        float[] pts = {x, y};
        pixelsToValue(pts);
        return new MPPointF(pts[0], pts[1]);
    }
}
