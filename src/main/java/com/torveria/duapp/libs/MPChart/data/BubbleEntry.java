package com.torveria.duapp.libs.MPChart.data;

/** A bubble of a bubble chart: x, y and the bubble's size. */
public class BubbleEntry extends Entry {
    private final float size;

    public BubbleEntry(float x, float y, float size) {
        super(x, y);
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
