package app.chart3;

import app.chart.data.BarData;

public interface BarDataProvider extends BarLineScatterCandleBubbleProvider {
    BarData getBarData();

    /**
     * @return true if drawing values above bars is enabled, false if not
     */
    boolean isDrawValueAboveBarEnabled();

    boolean isDrawBarShadowEnabled();

    boolean isHighlightFullBarEnabled();
}
