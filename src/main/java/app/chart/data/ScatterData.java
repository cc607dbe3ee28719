package app.chart.data;

import app.chart.dataset.IEntryDataSet;

/** The scatter (point) data sets of a chart. */
public final class ScatterData extends ChartData<IEntryDataSet> {
    public ScatterData() {
        super();
    }

    public ScatterData(IEntryDataSet... dataSets) {
        super(dataSets);
    }
}
