package app.chart.dataset;

import android.graphics.Paint;

import com.torveria.duapp.libs.MPChart.data.CandleEntry;

/**
 *蜡烛的数据集接口。
 */
public
interface ICandleDataSet extends ILineScatterCandleRadarDataSet<CandleEntry> {

    /**
     * 如果蜡烛以柱状显示，则返回true。
     */
    boolean isShowCandleBar();

    /**
     * 返回蜡烛实体的间距。
     */
    float getBodySpace();

    /**
     * 返回阴影线条的宽度。
     */
    float getShadowWidth();

    /**
     * 返回中性蜡烛的颜色。
     */
    int getNeutralColor();

    /**
     * 返回增加的蜡烛形状的绘制样式。
     */
    Paint.Style getIncreasingPaintStyle();

    /**
     * 返回递减的蜡烛形状的绘制样式。
     */
    Paint.Style getDecreasingPaintStyle();

    /**
     * 返回蜡烛阴影的颜色。
     */
    int getShadowColor();

    /**
     * 返回增加的蜡烛的颜色。
     */
    int getIncreasingColor();

    /**
     * 返回递减的蜡烛的颜色。
     */
    int getDecreasingColor();

    /**
     * 如果启用了阴影线，则返回true。
     */
    boolean isShadowEnabled();
}
