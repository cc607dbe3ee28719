package app.chart3;

import app.chart.data.DataSetGroup;

public interface ChartInterface {
    DataSetGroup getData();
    int getMaxVisibleCount();
    float getMaxHighlightDistance();
    float getYChartMax();
    float getYChartMin();
}
