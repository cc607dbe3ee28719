package app.chart.data;

import app.chart.dataset.ICombinedDataSet;

/**
 * Chart data holding ICombinedDataSet instances, with no behaviour of its own.
 */
public final class CandleData extends ChartData<ICombinedDataSet> {

    public CandleData() {
        super();
    }
}
