package com.torveria.duapp.libs.MPChart.utils;

/**
 * A point of the chart library (x, y in pixels or values): the icons offset of a data set and the
 * anchor of an axis label.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
