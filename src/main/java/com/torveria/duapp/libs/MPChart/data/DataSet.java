package com.torveria.duapp.libs.MPChart.data;

import android.graphics.Color;

import com.torveria.duapp.libs.MPChart.components.Legend;
import com.torveria.duapp.libs.MPChart.components.YAxis;
import com.torveria.duapp.libs.MPChart.utils.ChartUtils;
import com.torveria.duapp.libs.MPChart.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

import app.chart.LabelFormatter;
import app.chart.dataset.IEntryDataSet;

/**
 * A labelled list of entries, sorted by x, with its bounds and how it is drawn: colours, value
 * labels, the axis it is measured on and whether it can be highlighted.
 */
public abstract class DataSet<T extends Entry> implements IEntryDataSet<T> {

    /** Which entry getEntryForXValue picks when no entry stands at the asked x. */
    public enum Rounding {
        UP, DOWN, CLOSEST
    }

    protected List<T> entries;
    private String label;
    private final List<Integer> colors = new ArrayList<>();
    private final List<Integer> valueColors = new ArrayList<>();
    private LabelFormatter valueFormatter;
    private float valueTextSize = ChartUtils.convertDpToPixel(17f);
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private final MPPointF iconsOffset = new MPPointF();
    private Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    private float formSize = Float.NaN;
    private boolean visible = true;
    private boolean highlightEnabled = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    protected float yMax = -Float.MAX_VALUE;
    protected float yMin = Float.MAX_VALUE;
    protected float xMax = -Float.MAX_VALUE;
    protected float xMin = Float.MAX_VALUE;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        valueColors.add(Color.BLACK);
        calcMinMax();
    }

    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (T entry : entries) {
            include(entry);
        }
    }

    private void include(T entry) {
        if (entry == null) {
            return;
        }
        xMin = Math.min(xMin, entry.getX());
        xMax = Math.max(xMax, entry.getX());
        yMin = Math.min(yMin, entry.getY());
        yMax = Math.max(yMax, entry.getY());
    }

    /** Bounds of y over the entries whose x lies in fromX..toX (the visible ones). */
    @Override
    public void calcMinMax(float fromX, float toX) {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        for (T entry : entries) {
            if (entry.getX() >= fromX && entry.getX() <= toX) {
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
    }

    public List<T> getEntries() {
        return entries;
    }

    public void setEntries(List<T> entries) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        calcMinMax();
    }

    public boolean addEntry(T entry) {
        if (entry == null) {
            return false;
        }
        entries.add(entry);
        include(entry);
        return true;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public int getMaxVisibleCount() {
        return entries.size();
    }

    @Override
    public float getYValueSum() {
        float sum = 0f;
        for (T entry : entries) {
            sum += entry.getY();
        }
        return sum;
    }

    @Override
    public float getXValueSum() {
        float sum = 0f;
        for (T entry : entries) {
            sum += entry.getX();
        }
        return sum;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }

    @Override
    public int getColor(int index) {
        return colors.get(Math.abs(index) % colors.size());
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
        if (this.colors.isEmpty()) {
            this.colors.add(Color.BLACK);
        }
    }

    @Override
    public int getValueTextColor(int index) {
        return valueColors.get(Math.abs(index) % valueColors.size());
    }

    public int getValueTextColor() {
        return valueColors.get(0);
    }

    public void setValueTextColor(int color) {
        valueColors.clear();
        valueColors.add(color);
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        valueTextSize = ChartUtils.convertDpToPixel(size);
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getEntryPosition(T entry) {
        return entries.indexOf(entry);
    }

    public int getEntryIndex(T entry) {
        return entries.indexOf(entry);
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValue(xValue, closestToY, Rounding.CLOSEST);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY, Rounding rounding) {
        int index = getEntryIndex(xValue, closestToY, rounding);
        return index < 0 ? null : entries.get(index);
    }

    /**
     * The index of the entry at xValue, else of its neighbour by rounding (CLOSEST: the nearer
     * one); among entries of one x, the one whose y is nearest closestToY (unless it is NaN).
     * -1 when there are no entries.
     */
    public int getEntryIndex(float xValue, float closestToY, Rounding rounding) {
        if (entries.isEmpty()) {
            return -1;
        }
        int low = 0;
        int high = entries.size() - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (entries.get(mid).getX() < xValue) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        // low: the first entry with x >= xValue (or the last entry)
        int index = low;
        float x = entries.get(index).getX();
        if (x != xValue) {
            if (x < xValue) {
                // every entry is left of xValue
                if (rounding == Rounding.UP) {
                    return -1;
                }
            } else if (rounding == Rounding.DOWN) {
                index = index - 1;
                if (index < 0) {
                    return -1;
                }
            } else if (rounding == Rounding.CLOSEST && index > 0
                    && xValue - entries.get(index - 1).getX() < x - xValue) {
                index = index - 1;
            }
        }
        if (!Float.isNaN(closestToY)) {
            float atX = entries.get(index).getX();
            int first = index;
            while (first > 0 && entries.get(first - 1).getX() == atX) {
                first--;
            }
            int best = first;
            for (int i = first; i < entries.size() && entries.get(i).getX() == atX; i++) {
                if (Math.abs(entries.get(i).getY() - closestToY) < Math.abs(entries.get(best).getY() - closestToY)) {
                    best = i;
                }
            }
            index = best;
        }
        return index;
    }

    @Override
    public ArrayList getEntriesForXValue(float xValue) {
        ArrayList<T> found = new ArrayList<>();
        for (T entry : entries) {
            if (entry.getX() == xValue) {
                found.add(entry);
            }
        }
        return found;
    }

    @Override
    public LabelFormatter getValueFormatter() {
        return valueFormatter;
    }

    @Override
    public void setValueFormatter(LabelFormatter formatter) {
        valueFormatter = formatter;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    @Override
    public MPPointF getIconsOffset() {
        return iconsOffset;
    }

    @Override
    public Legend.LegendForm getForm() {
        return form;
    }

    public void setForm(Legend.LegendForm form) {
        this.form = form;
    }

    @Override
    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isHighlightable() {
        return highlightEnabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }
}
