package app.chart3;

import app.chart.data.LineData;

/** A chart that draws line data. */
public interface LineDataProvider extends BarLineScatterCandleBubbleProvider {
    LineData getLineData();
}
