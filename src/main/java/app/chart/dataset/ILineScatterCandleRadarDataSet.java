package app.chart.dataset;

import com.torveria.duapp.libs.MPChart.data.Entry;

/**
 * 折线、散点、蜡烛和雷达数据集的公共接口
 */
public
interface ILineScatterCandleRadarDataSet<T extends Entry> extends IEntryDataSet<T> {

    /**
     * 如果应绘制垂直高亮指示线，则返回true。
     */
    boolean isVerticalHighlightEnabled();

    /**
     * 如果应绘制水平高亮指示线，则返回true。
     */
    boolean isHorizontalHighlightEnabled();

    /**
     * 返回高亮虚线的偏移量。
     */
    float getHighlightDashOffset();
}
