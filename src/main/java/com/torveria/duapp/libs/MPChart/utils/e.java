package com.torveria.duapp.libs.MPChart.utils;

/**
 * A point of the chart library (x, y in pixels or values): the icons offset of a data set and the
 * anchor of an axis label. The library's callers name it e.
 */
public class e {
    public float x;
    public float y;

    public e() {
    }

    public e(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
