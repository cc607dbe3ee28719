/*
 * Provider that joins the line, bar, bubble, candle and scatter contracts and adds CombinedData.
 */
package app.chart3;

import app.chart.data.CombinedData;

public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, BubbleDataProvider, CandleDataProvider, ScatterDataProvider {
    CombinedData getCombinedData();
}
