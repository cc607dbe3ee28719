/*
 * Chart data limited to one pie data set, always the first element of dataSets; index 0 is the
 * only valid set index, and highlights address entries by position.
 */
package app.chart.data;

import com.torveria.duapp.libs.MPChart.data.Entry;

import app.chart.dataset.IDataSet;
import app.chart.dataset.IPieDataSet;
import app.chart.highlight.DecorationItem;

import java.util.List;

public final class SingleDataSetData extends ChartData {

    public SingleDataSetData() {
        super();
    }

    @Override
    public final IDataSet getDataSetByIndex(int index) {
        // Any index other than 0, or an empty list, yields null instead of an exception.
        return index == 0 && !dataSets.isEmpty() ? getDataSet() : null;
    }

    @Override
    public final List<IPieDataSet> getDataSets() {
        List<IPieDataSet> sets = dataSets;
        int size = sets.size();
        return sets;
    }

    @Override
    public final Entry getEntryForHighlight(DecorationItem highlight) {
        return getDataSet().getEntryForIndex((int) highlight.x);
    }

    public final IPieDataSet getDataSet() {
        return (IPieDataSet) dataSets.get(0);
    }

    /**
     * Adds every entry's y in order; a set with no entries sums to 0.
     */
    public final float getYValueSum() {
        float sum = 0;
        for (int i = 0; i < getDataSet().getEntryCount(); i++)
            sum += getDataSet().getEntryForIndex(i).getY();
        return sum;
    }
}
