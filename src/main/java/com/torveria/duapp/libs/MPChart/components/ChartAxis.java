package com.torveria.duapp.libs.MPChart.components;

import android.graphics.DashPathEffect;

import app.chart2.AxisBase;

/**
 * The settings that the chart's callers give both axes (the setters over AxisBase's fields).
 */
public abstract class ChartAxis extends AxisBase {

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setGridLineWidth(float width) {
        gridWidth = com.torveria.duapp.libs.MPChart.utils.ChartUtils.convertDpToPixel(width);
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableGridDashedLine() {
        gridDashPathEffect = null;
    }

    public void setXOffset(float offset) {
        xOffset = com.torveria.duapp.libs.MPChart.utils.ChartUtils.convertDpToPixel(offset);
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        labelCountForced = force;
    }
}
