package app.chart.dataset;

import com.torveria.duapp.libs.MPChart.data.BubbleEntry;

/**
 * 泡泡数据接口
 */
public
interface IBubbleDataSet extends IEntryDataSet<BubbleEntry> {

    /**
     * 返回最大气泡尺寸。
     */
    float getMaxSize();

    /**
     * 如果标准化尺寸已启用，则返回true。
     */
    boolean isNormalizeSizeEnabled();

    /**
     * 返回高亮圆圈的线宽。
     */
    float getHighlightCircleWidth();
}
