package com.torveria.duapp.libs.MPChart.data;

import android.graphics.Color;

import com.torveria.duapp.libs.MPChart.utils.Fill;

import java.util.ArrayList;
import java.util.List;

import app.chart.dataset.IBarDataSet;

/**
 * The bars of a bar chart: one plain bar per entry, filled by the entry's own Fill when fills
 * are given (by index, repeating), else by the data set's colour.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private List<Fill> fills = new ArrayList<>();
    private int barShadowColor = Color.rgb(215, 215, 215);
    private int barBorderColor = Color.BLACK;
    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public boolean isStacked() {
        return false;
    }

    @Override
    public int getStackSize() {
        return 1;
    }

    @Override
    public int getBarShadowColor() {
        return barShadowColor;
    }

    @Override
    public String[] getStackLabels() {
        return new String[0];
    }

    @Override
    public List<Fill> getFills() {
        return fills;
    }

    public void setFills(List<Fill> fills) {
        this.fills = fills == null ? new ArrayList<>() : fills;
    }

    @Override
    public Fill getFill(int index) {
        return fills.isEmpty() ? null : fills.get(index % fills.size());
    }

    @Override
    public int getBarBorderColor() {
        return barBorderColor;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }
}
