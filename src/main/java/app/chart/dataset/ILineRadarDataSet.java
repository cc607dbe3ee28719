package app.chart.dataset;

import android.graphics.drawable.Drawable;

import com.torveria.duapp.libs.MPChart.data.Entry;

/**
 * 折线图和雷达图的数据集接口
 */
public
interface ILineRadarDataSet<T extends Entry> extends ILineScatterCandleRadarDataSet<T> {

    /**
     * 返回此DataSet的线条颜色。
     */
    int getLineColor();

    /**
     * 返回高亮线的宽度。
     */
    float getHighlightLineWidth();

    /**
     * 如果应在线条下方填充，则返回true。
     */
    boolean isDrawFilledEnabled();

    /**
     * 返回填充到图形下面的颜色。
     */
    int getFillColor();

    /**
     * 返回要填充到图表下部的可绘制对象。
     */
    Drawable getFillDrawable();
}
