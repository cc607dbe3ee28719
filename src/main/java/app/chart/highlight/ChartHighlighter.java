package app.chart.highlight;

import com.torveria.duapp.libs.MPChart.charts.BarLineChartBase;
import com.torveria.duapp.libs.MPChart.data.DataSet;
import com.torveria.duapp.libs.MPChart.data.Entry;

import java.util.ArrayList;
import java.util.List;

import app.chart.data.ChartData;
import app.chart.data.CombinedData;
import app.chart.dataset.IDataSet;

/**
 * Finds the value a touch point stands for: the entry of a highlightable data set whose x lies
 * closest to the touched x (within the chart's highlight distance), as a DecorationItem with its
 * data set's index and, for combined data, its group's index.
 */
public class ChartHighlighter {

    protected final BarLineChartBase<?> chart;

    public ChartHighlighter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    public DecorationItem getHighlight(float x, float y) {
        ChartData<?> data = chart.getData();
        if (data == null) {
            return null;
        }
        List<ChartData> groups = new ArrayList<>();
        if (data instanceof CombinedData) {
            groups.addAll(((CombinedData) data).getAllData());
        } else {
            groups.add(data);
        }
        DecorationItem closest = null;
        float closestDistance = chart.getMaxHighlightDistance();
        for (int dataIndex = 0; dataIndex < groups.size(); dataIndex++) {
            ChartData<?> group = groups.get(dataIndex);
            for (int setIndex = 0; setIndex < group.getDataSetCount(); setIndex++) {
                IDataSet<?> set = group.getDataSetByIndex(setIndex);
                if (set == null || !set.isHighlightEnabled() || set.getEntryCount() == 0) {
                    continue;
                }
                float[] pts = {x, y};
                chart.getTransformer(set.getAxisDependency()).pixelsToValue(pts);
                Entry e = set.getEntryForXValue(pts[0], Float.NaN, DataSet.Rounding.CLOSEST);
                if (e == null) {
                    continue;
                }
                float[] pixel = {e.getX(), e.getY()};
                chart.getTransformer(set.getAxisDependency()).g(pixel);
                float distance = Math.abs(pixel[0] - x);
                if (distance <= closestDistance) {
                    closestDistance = distance;
                    closest = new DecorationItem(e.getX(), e.getY(), setIndex,
                            data instanceof CombinedData ? dataIndex : -1);
                }
            }
        }
        return closest;
    }
}
