package app.chart.data;

import app.chart.dataset.ICandleDataSet;

/**
 * Chart data holding candle data sets, with no behaviour of its own.
 */
public final class CandleData extends ChartData<ICandleDataSet> {

    public CandleData() {
        super();
    }
}
