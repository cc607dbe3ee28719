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
}
