/*
 * Chart data group of radar sets in which a highlight's x is an entry index within the chosen set.
 */
package app.chart.data;

import com.torveria.duapp.libs.MPChart.data.Entry;

import app.chart.dataset.IRadarDataSet;
import app.chart.highlight.DecorationItem;

public final class MultiDataSetData extends ChartData<IRadarDataSet> {

    public MultiDataSetData() {
        super();
    }

    @Override
    public final Entry getEntryForHighlight(DecorationItem highlight) {
        IRadarDataSet set = getDataSetByIndex(highlight.dataSetIndex);
        if (set == null)
            return null;
        // x is truncated to an int index, e.g. 2.9 picks entry 2.
        return set.getEntryForIndex((int) highlight.x);
    }

}
