package com.torveria.duapp.libs.MPChart.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * How a bar is filled: a plain colour (or the paint's own colour when none is set). Subclasses
 * draw other shapes (rounded bars) by overriding fillRect.
 */
public class Fill {

    public enum Direction {
        DOWN, UP, RIGHT, LEFT
    }

    private Integer color;

    public Fill() {
    }

    public Fill(int color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void fillRect(Canvas c, Paint paint, float left, float top, float right, float bottom, Direction gradientDirection) {
        int previous = paint.getColor();
        Paint.Style style = paint.getStyle();
        if (color != null) {
            paint.setColor(color);
        }
        paint.setStyle(Paint.Style.FILL);
        c.drawRect(left, top, right, bottom, paint);
        paint.setColor(previous);
        paint.setStyle(style);
    }
}
