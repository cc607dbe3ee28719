package app.chart3;

import chart.data.DataSetGroup;

public interface ChartInterface {
    DataSetGroup getData();
    int getMaxVisibleCount();
    float getMaxHighlightDistance();
    float getYChartMax();
    float getYChartMin();
}
