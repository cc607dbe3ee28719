package com.torveria.duapp.libs.MPChart.components;

/**
 * A y axis of the chart: left or right (axisDependency), labels inside or outside the content,
 * and whether the lowest and highest labels are drawn.
 */
public class YAxis extends ChartAxis {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency axisDependency;
    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;
    public boolean drawBottomYLabelEntry = true;
    public boolean drawTopYLabelEntry = true;
    public boolean inverted;
    /** Moves the labels along x (pixels), inside or outside the content. */
    public float labelXOffset;
    public float minWidth;
    public float maxWidth = Float.POSITIVE_INFINITY;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public YAxisLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        labelPosition = position;
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopYLabelEntry = enabled;
    }

    public void setInverted(boolean enabled) {
        inverted = enabled;
    }

    /** The width the labels need: the longest label plus the x offsets, within min..max width. */
    public float getRequiredWidthSpace(android.graphics.Paint p) {
        p.setTextSize(textSize);
        float width = com.torveria.duapp.libs.MPChart.utils.ChartUtils.calcTextWidth(p, getLongestLabel()) + xOffset * 2f;
        width = Math.max(minWidth, width);
        return Math.min(width, maxWidth);
    }
}
