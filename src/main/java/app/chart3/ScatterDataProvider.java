package app.chart3;

import app.chart.data.ScatterData;

/** A chart that draws scatter data. */
public interface ScatterDataProvider extends BarLineScatterCandleBubbleProvider {
    ScatterData getScatterData();
}
