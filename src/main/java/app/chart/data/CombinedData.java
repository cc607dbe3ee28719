/*
 * Combines up to five chart data groups (line, bar, scatter, candle, bubble) into one set of
 * bounds and one flat data set list. Each setData call stores its group and runs calcMinMax, which
 * asks every non-null group to recompute, concatenates their data sets in getAllData order and
 * folds in their x/y bounds and per-axis y bounds. Highlights address a group by its position in
 * getAllData and a set by its index within that group, so getDataIndex and getEntryForHighlight
 * depend on that same order.
 */
package app.chart.data;

import com.torveria.duapp.libs.MPChart.components.YAxis;
import com.torveria.duapp.libs.MPChart.data.Entry;

import app.chart.dataset.IEntryDataSet;
import app.chart.highlight.DecorationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Merges the line, bar, scatter, candle and bubble groups into one view. dataSets is rebuilt from
 * those groups on every calcMinMax.
 */
public class CombinedData extends ChartData<IEntryDataSet<? extends Entry>> {
    public LineData lineData;
    public BarData barData;
    public ScatterData scatterData;
    public CandleData candleData;
    public BubbleData bubbleData;

    public CombinedData() {
        super();
    }

    /**
     * Passing null drops the group, and bounds and dataSets are recomputed from the remaining
     * groups.
     */
    public void setData(LineData data) {
        lineData = data;
        calcMinMaxAll();
    }

    public void setData(BarData data) {
        barData = data;
        calcMinMaxAll();
    }

    public void setData(ScatterData data) {
        scatterData = data;
        calcMinMaxAll();
    }

    public void setData(CandleData data) {
        candleData = data;
        calcMinMaxAll();
    }

    public void setData(BubbleData data) {
        bubbleData = data;
        calcMinMaxAll();
    }

    /** Where the group stands in getAllData (the highlights' dataIndex), -1 when absent. */
    public int getDataIndex(ChartData data) {
        return getAllData().indexOf(data);
    }

    @Override
    public final void calcMinMax() {
        // Starts from an empty list each time, so sets from a group that was removed or replaced
        // do not linger.
        if (dataSets == null) {
            dataSets = new ArrayList<>();
        }
        dataSets.clear();
        // The sentinels make the first group's value win every comparison; with no groups the
        // bounds stay at these extremes.
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;

        leftAxisMax = -Float.MAX_VALUE;
        leftAxisMin = Float.MAX_VALUE;
        rightAxisMax = -Float.MAX_VALUE;
        rightAxisMin = Float.MAX_VALUE;
        for (Object data1 : getAllData()) {
            ChartData baseData = (ChartData) data1;
            // Each group is recomputed first so its own bounds are current before merging; for
            // example line yMax 5 and bar yMax 9 give yMax 9.
            baseData.calcMinMax();
            List set = baseData.getDataSets();
            dataSets.addAll(set);

            if (baseData.yMax > yMax) {
                yMax = baseData.yMax;
            }
            if (baseData.yMin < yMin) {
                yMin = baseData.yMin;
            }
            if (baseData.xMax > xMax) {
                xMax = baseData.xMax;
            }
            if (baseData.xMin < xMin) {
                xMin = baseData.xMin;
            }
            // Axis bounds are taken per data set, not per group, and any dependency other than
            // LEFT counts toward the right axis.
            for (IEntryDataSet dataSet : (Iterable<IEntryDataSet>) set) {
                if (dataSet.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                    if (dataSet.getYMax() > leftAxisMax)
                        leftAxisMax = dataSet.getYMax();
                    if (dataSet.getYMin() < leftAxisMin)
                        leftAxisMin = dataSet.getYMin();
                } else {
                    if (dataSet.getYMax() > rightAxisMax)
                        rightAxisMax = dataSet.getYMax();
                    if (dataSet.getYMin() < rightAxisMin)
                        rightAxisMin = dataSet.getYMin();
                }
            }
        }
    }

    @Override
    public Entry getEntryForHighlight(DecorationItem highlight) {
        // Out-of-range group or set indexes give null instead of throwing.
        if (highlight.dataIndex < 0 || highlight.dataIndex >= getAllData().size())
            return null;
        int dataIndex = highlight.dataIndex;
        ChartData data = getAllData().get(dataIndex);
        if (highlight.dataSetIndex < 0 || highlight.dataSetIndex >= data.getDataSetCount()) return null;
        List<Entry> entryList = data.getDataSetByIndex(highlight.dataSetIndex).getEntriesForXValue(highlight.x);
        for (Entry e : entryList) {
            // Among the entries at highlight.x, returns the first whose y equals highlight.y
            // exactly, or simply the first when highlight.y is NaN; e.g. entries (3,2) and (3,7)
            // with y 7 give the second.
            if (e.getY() == highlight.y || Float.isNaN(highlight.y))
                return e;
        }
        return null;
    }

    @Override
    public final void calcMinMaxAll() {
        this.calcMinMax();
    }

    /**
     * Builds a new list on each call: line, bar, scatter, candle, then bubble group.
     * DecorationItem.dataIndex refers to this order. The list is empty when both groups are null.
     */
    public final ArrayList<ChartData> getAllData() {
        ArrayList<ChartData> data = new ArrayList<>();
        if (lineData != null)
            data.add(lineData);
        if (barData != null)
            data.add(barData);
        if (scatterData != null)
            data.add(scatterData);
        if (candleData != null)
            data.add(candleData);
        if (bubbleData != null)
            data.add(bubbleData);
        return data;
    }
}
