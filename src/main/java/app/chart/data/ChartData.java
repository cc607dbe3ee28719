package app.chart.data;

import com.torveria.duapp.libs.MPChart.components.YAxis;
import com.torveria.duapp.libs.MPChart.data.Entry;

import app.chart.dataset.IDataSet;
import app.chart.highlight.DecorationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of a chart: its data sets and the bounds of their values, overall and per y axis.
 * Bounds start inverted (max at -Float.MAX_VALUE) and stay so while there is no data set.
 */
public class ChartData<T extends IDataSet> {
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    public float leftAxisMax = -Float.MAX_VALUE;
    public float leftAxisMin = Float.MAX_VALUE;
    public float rightAxisMax = -Float.MAX_VALUE;
    public float rightAxisMin = Float.MAX_VALUE;
    public List<T> dataSets;

    public ChartData() {
        dataSets = new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    public ChartData(IDataSet... sets) {
        dataSets = new ArrayList<>();
        for (IDataSet set : sets) {
            dataSets.add((T) set);
        }
        calcMinMax();
    }

    /** Recomputes the bounds from the data sets' own bounds. */
    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        leftAxisMax = -Float.MAX_VALUE;
        leftAxisMin = Float.MAX_VALUE;
        rightAxisMax = -Float.MAX_VALUE;
        rightAxisMin = Float.MAX_VALUE;
        if (dataSets == null) {
            return;
        }
        for (T set : dataSets) {
            yMax = Math.max(yMax, set.getYMax());
            yMin = Math.min(yMin, set.getYMin());
            xMax = Math.max(xMax, set.getXMax());
            xMin = Math.min(xMin, set.getXMin());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                leftAxisMax = Math.max(leftAxisMax, set.getYMax());
                leftAxisMin = Math.min(leftAxisMin, set.getYMin());
            } else {
                rightAxisMax = Math.max(rightAxisMax, set.getYMax());
                rightAxisMin = Math.min(rightAxisMin, set.getYMin());
            }
        }
    }

    /** Recomputes the bounds of this data and of any data it holds. */
    public void calcMinMaxAll() {
        calcMinMax();
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets == null ? 0 : dataSets.size();
    }

    /** The data set at index, null when out of range. */
    public T getDataSetByIndex(int index) {
        if (dataSets == null || index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    /** The entry that the highlight marks: at its x, with its y (any y when that is NaN). */
    public Entry getEntryForHighlight(DecorationItem highlight) {
        T set = getDataSetByIndex(highlight.dataSetIndex);
        if (set == null) {
            return null;
        }
        for (Object o : set.getEntriesForXValue(highlight.x)) {
            Entry e = (Entry) o;
            if (e.getY() == highlight.y || Float.isNaN(highlight.y)) {
                return e;
            }
        }
        return null;
    }
}
