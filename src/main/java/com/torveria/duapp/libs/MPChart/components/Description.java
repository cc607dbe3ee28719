package com.torveria.duapp.libs.MPChart.components;

import app.chart2.ComponentBase;

/** The text drawn in the chart's lower right corner; hidden while it is empty or disabled. */
public class Description extends ComponentBase {

    public String text = "";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        this.text = text;
    }
}
