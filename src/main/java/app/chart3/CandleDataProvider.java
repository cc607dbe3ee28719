/*
 * Axis-based chart provider that also exposes its data as CandleData.
 */
package app.chart3;

import app.chart.data.CandleData;

public interface CandleDataProvider extends BarLineScatterCandleBubbleProvider {
    CandleData getCandleData();
}
