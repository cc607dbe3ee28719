package app.chart.dataset;

import com.torveria.duapp.libs.MPChart.components.Legend;
import com.torveria.duapp.libs.MPChart.components.YAxis;
import com.torveria.duapp.libs.MPChart.data.DataSet;
import com.torveria.duapp.libs.MPChart.data.Entry;

import app.chart.LabelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表数据集的基接口。
 */
public
interface IDataSet<T extends Entry> {

    /**
     * 计算给定X范围内条目的最小值和最大值。
     * @param fromX 起始X值
     * @param toX 结束X值
     */
    void calcMinMax(float fromX, float toX);

    /**
     * 返回此数据集中的条目总数。
     */
    int getEntryCount();

    /**
     * 返回此数据集的y值总和。
     */
    float getYValueSum();

    /**
     * 返回此数据集的y轴最小值。
     */
    float getYMin();

    /**
     * 返回此数据集的y轴最大值。
     */
    float getYMax();

    /**
     * 返回此数据集的x轴最小值。
     */
    float getXMin();

    /**
     * 返回此数据集的x轴最大值。
     */
    float getXMax();

    /**
     * 返回此数据集的x值总和。
     */
    float getXValueSum();

    /**
     * 返回此数据集中的所有颜色。
     */
    List<Integer> getColors();

    /**
     * 返回此数据集的颜色。
     */
    int getColor();

    /**
     * 返回指定位置的颜色。
     *
     * @param index 位置
     */
    int getColor(int index);

    /**
     * 返回指定位置的数值文字颜色。
     *
     * @param index 位置
     */
    int getValueTextColor(int index);

    /**
     * 返回此DataSet的标签。
     */
    String getLabel();

    /**
     * 返回条目在列表中的位置。
     *
     * @param entry 条目
     */
    int getEntryPosition(T entry);

    /**
     * 返回与给定x值对应的条目。
     */
    T getEntryForXValue(float xVal, float closestToY, DataSet.Rounding rounding);

    /**
     * 返回与给定x值对应的条目。
     */
    T getEntryForXValue(float xVal, float closestToY);

    /**
     * 返回与给定x值对应的所有条目。
     */
    ArrayList getEntriesForXValue(float xVal);

    /**
     * 返回指定索引的条目。
     */
    T getEntryForIndex(int index);

    /**
     * 返回此数据集的值格式化程序。
     */
    LabelFormatter getValueFormatter();

    /**
     * 设置此数据集的值格式化程序。
     * @param formatter 格式化程序
     */
    void setValueFormatter(LabelFormatter formatter);

    /**
     * 如果应绘制数值，则返回true。
     */
    boolean isDrawValuesEnabled();

    /**
     * 如果应绘制图标，则返回true。
     */
    boolean isDrawIconsEnabled();

    /**
     * 返回图标偏移量。
     */
    com.torveria.duapp.libs.MPChart.utils.MPPointF getIconsOffset();

    /**
     * 返回此数据集图例的形状。
     */
    Legend.LegendForm getForm();

    /**
     * 返回此数据集图例的大小。
     */
    float getFormSize();

    /**
     * 返回此数据集是否可见。
     */
    boolean isVisible();

    /**
     * 返回此数据集是否可高亮。
     */
    boolean isHighlightable();

    /**
     * 返回此数据集使用的y轴。
     */
    YAxis.AxisDependency getAxisDependency();

    /**
     * 返回是否启用高亮。
     */
    boolean isHighlightEnabled();
}
