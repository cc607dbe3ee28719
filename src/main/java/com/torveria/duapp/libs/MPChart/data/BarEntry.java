package com.torveria.duapp.libs.MPChart.data;

/** A value of a bar chart (x, y, the caller's data). */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
