package com.torveria.duapp.libs.MPChart.components;

/**
 * The chart's x axis: where its labels stand (position) and whether the first and last labels
 * are kept inside the chart.
 */
public class XAxis extends ChartAxis {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;
    public boolean avoidFirstLastClipping;
    public float labelRotationAngle;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }
}
