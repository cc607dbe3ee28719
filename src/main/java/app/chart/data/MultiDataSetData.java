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
        return getDataSetByIndex(highlight.dataSetIndex).getEntryForIndex((int) highlight.x);
    }

}
