package com.torveria.duapp.libs.MPChart.components;

import app.chart2.ComponentBase;

/**
 * The chart's legend: whether it shows (enabled, from ComponentBase) and the shape drawn beside
 * each data set's label.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public LegendForm form = LegendForm.SQUARE;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
