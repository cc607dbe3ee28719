package app.chart;

import app.chart.data.LineData;
import app.chart.dataset.ILineDataSet;
import app.chart3.LineDataProvider;

public final class FillBaselineHelper {

    public static float computeFillBaseline(ILineDataSet lineDataSet, LineDataProvider lineDataProvider){

        float yChartMax = lineDataProvider.getYChartMax();
        float yChartMin = lineDataProvider.getYChartMin();
        LineData lineData = lineDataProvider.getLineData();

        float fillMin = 0f;

        // the baseline stays at zero when this condition holds
        boolean containsFill = lineDataSet.getYMax() > 0f && lineDataSet.getYMin() < 0f;
        if (!containsFill) {
            // A data set whose minimum is zero or more fills down to min: 0 when any data is below
            // zero, else yChartMin. One wholly below zero fills up to max: 0 when any data is
            // above zero, else yChartMax.
            float max = lineData.yMax > 0 ? 0f : yChartMax;
            float min = lineData.yMin < 0 ? 0f : yChartMin;
            fillMin = lineDataSet.getYMin() >= 0.0f ? min : max;
        }

        return  fillMin;
    }


}
