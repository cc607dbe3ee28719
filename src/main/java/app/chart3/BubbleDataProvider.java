/*
 * Axis-based chart provider that also exposes its data as BubbleData.
 */
package app.chart3;

import app.chart.data.BubbleData;

public interface BubbleDataProvider extends BarLineScatterCandleBubbleProvider {
    BubbleData getBubbleData();
}
