/*
 * Chart data group of line data sets; the varargs constructor passes the given sets straight to
 * ChartData.
 */
package app.chart.data;

import com.torveria.duapp.libs.MPChart.data.Entry;

import app.chart.dataset.IEntryDataSet;
import app.chart.dataset.ILineDataSet;

public final class LineData extends ChartData<ILineDataSet> {
    public LineData() {
        super();
    }

    public LineData(IEntryDataSet<? extends Entry>... chartDataSets) {
        super(chartDataSets);
    }
}
