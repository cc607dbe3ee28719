/*
 * Line chart data set contract: on top of the inherited line color, fill and highlight settings,
 * it adds the drawing mode, line width, fill formatter and alpha, and per-index circle colors with
 * an optional hole.
 */
package app.chart.dataset;

import com.torveria.duapp.libs.MPChart.data.Entry;
import com.torveria.duapp.libs.MPChart.data.LineDataSet;

import app.chart.FillBaselineHelper;

/**
 * 折线图数据集接口。
 */
public
interface ILineDataSet extends ILineRadarDataSet<Entry> {

    /**
     * 返回线条的绘制模式。
     */
    LineDataSet.Mode getMode();

    /**
     * 返回线的宽度
     */
    float getLineWidth();

    FillBaselineHelper getFillFormatter();

    /**
     * 返回圆形的颜色数量
     */
    int getCircleColorCount();

    /**
     * Fill alpha is returned as a float, unlike the int colors in these interfaces.
     */
    float getFillAlpha();

    /**
     * 如果应绘制圆圈，则返回true
     */
    boolean isDrawCirclesEnabled();

    /**
     * 返回指定位置的圆形颜色
     */
    int getCircleColor(int index);

    /**
     * 返回圆形的尺寸
     */
    float getCircleRadius();

    /**
     * 如果应在圆上绘制孔，则返回true。
     */
    boolean isDrawCircleHoleEnabled();

    /**
     * 返回圆上的孔的颜色。
     */
    int getHoleColor();

    /**
     * 需要使用虚线绘制时，返回true，否则为false
     */
    @Deprecated
    boolean isDashedLineEnabled();
}
