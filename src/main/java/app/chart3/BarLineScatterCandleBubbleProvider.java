/*
 * Shared contract for axis-based chart providers: a Transformer and an axis reset for each YAxis
 * side, the chart data, and the visible X range.
 */
package app.chart3;

import app.chart.data.ChartData;

import com.torveria.duapp.libs.MPChart.components.YAxis;
import com.torveria.duapp.libs.MPChart.utils.Transformer;

public interface BarLineScatterCandleBubbleProvider extends ChartInterface {
    Transformer getTransformer(YAxis.AxisDependency axis);
    void resetAxis(YAxis.AxisDependency axis);
    ChartData getData();
    float getLowestVisibleX();
    float getHighestVisibleX();
}
