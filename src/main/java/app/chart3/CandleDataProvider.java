package app.chart3;

import chart.data.CandleData;

public interface CandleDataProvider extends BarLineScatterCandleBubbleProvider {
    CandleData getCandleData();
}
