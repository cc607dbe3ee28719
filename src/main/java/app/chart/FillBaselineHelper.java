package app.chart;

import app.chart.data.DataSetGroup;
import app.chart.dataset.ILineDataSet;
import app.chart3.LineDataProvider;

public final class FillBaselineHelper {

    public static float computeFillBaseline(ILineDataSet lineDataSet, LineDataProvider lineDataProvider){

        float yChartMax = lineDataProvider.getYChartMax();
        float yChartMin = lineDataProvider.getYChartMin();
        DataSetGroup lineData = lineDataProvider.getLineData();

        float fillMin = 0f;

        // the baseline stays at zero when this condition holds
        boolean containsFill = lineDataSet.getYMin() > 0f && lineDataSet.getFormSize() < 0f;
        if (!containsFill) {
            // A form size of zero or more picks min: 0 when any data is below zero, else
            // yChartMin. A negative form size picks max: 0 when any data is above zero, else
            // yChartMax.
            float max = lineData.yMax > 0 ? 0f : yChartMax;
            float min = lineData.yMin < 0 ? 0f : yChartMin;
            fillMin = lineDataSet.getFormSize() >= 0.0f ? min : max;
        }

        return  fillMin;
    }


}
