package app.chart3;

import chart.data.BarData;

public interface BarDataProvider extends BarLineScatterCandleBubbleProvider {
    BarData getBarData();

    /**
     * @return true if drawing values above bars is enabled, false if not
     */
    boolean isDrawValueAboveBarEnabled();

    boolean isDrawBarShadowEnabled();

    boolean isHighlightFullBarEnabled();
}
