/*
 * Base chart contract: the data, the visible-value cap, the highlight distance and the Y bounds.
 */
package app.chart3;

import app.chart.data.ChartData;

public interface ChartInterface {
    ChartData getData();
    int getMaxVisibleCount();
    float getMaxHighlightDistance();
    float getYChartMax();
    float getYChartMin();
}
