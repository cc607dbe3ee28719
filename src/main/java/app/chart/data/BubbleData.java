package app.chart.data;

import app.chart.dataset.IBubbleDataSet;

/** The bubble data sets of a chart. */
public class BubbleData extends ChartData<IBubbleDataSet> {

    public BubbleData() {
        super();
    }

    public BubbleData(IBubbleDataSet... dataSets) {
        super(dataSets);
    }
}
