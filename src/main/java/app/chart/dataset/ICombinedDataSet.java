/*
 * Combined-chart data set contract: it adds a highlighter and a bar width to the line, scatter,
 * candle and radar settings.
 */
package app.chart.dataset;

import com.torveria.duapp.libs.MPChart.data.Entry;

import app.chart.highlight.ChartHighlighter;

/**
 * 组合图数据接口
 */
public
interface ICombinedDataSet extends ILineScatterCandleRadarDataSet<Entry> {

    ChartHighlighter getHighlighter();

    float getBarWidth();
}
