package app.chart.dataset;

import com.torveria.duapp.libs.MPChart.data.Entry;

/**
 * 带最大可见条目数的数据集接口
 */
public
interface IEntryDataSet<T extends Entry> extends IDataSet<T> {

    /**
     * 返回最大可见条目数。
     */
    int getMaxVisibleCount();

}
