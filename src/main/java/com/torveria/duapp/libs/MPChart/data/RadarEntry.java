package com.torveria.duapp.libs.MPChart.data;

/** A value of a radar chart (x, y, the caller's data). */
public class RadarEntry extends Entry {

    public RadarEntry(float x, float y) {
        super(x, y);
    }

    public RadarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
