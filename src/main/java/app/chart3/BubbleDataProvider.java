package app.chart3;

import chart.data.BubbleData;

public interface BubbleDataProvider extends BarLineScatterCandleBubbleProvider {
    BubbleData getBubbleData();
}
