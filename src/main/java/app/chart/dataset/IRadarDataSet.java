/*
 * Radar chart data set contract: it adds fill and stroke styling for the highlight circle, plus
 * the color, alpha and line width of the web.
 */
package app.chart.dataset;

import com.torveria.duapp.libs.MPChart.data.RadarEntry;

/**
 * 用于雷达数据
 */
public
interface IRadarDataSet extends ILineRadarDataSet<RadarEntry> {

    int getHighlightCircleFillColor();

    /**
     * 如果应绘制高亮圆圈，则返回true。
     */
    boolean isDrawHighlightCircleEnabled();

    /**
     * 返回高亮圆圈的轮廓颜色。
     */
    int getHighlightCircleStrokeColor();

    /**
     * 返回高亮圆圈的轮廓线宽。
     */
    float getHighlightCircleStrokeWidth();

    int getWebColor();

    float getWebAlpha();

    /**
     * 返回网线的宽度。
     */
    float getWebLineWidth();
}
