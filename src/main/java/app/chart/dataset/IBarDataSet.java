package app.chart.dataset;

import com.torveria.duapp.libs.MPChart.data.BarEntry;
import com.torveria.duapp.libs.MPChart.utils.Fill;

import java.util.List;

/**
 * 用于条形数据
 */
public
interface IBarDataSet extends IEntryDataSet<BarEntry> {

    /**
     * 如果此数据集表示堆叠的条形图，则返回true。
     */
    boolean isStacked();

    /**
     * 返回堆叠条目的最大长度
     */
    int getStackSize();

    /**
     * 返回条形阴影的颜色。
     */
    int getBarShadowColor();

    /**
     * 返回堆叠标签数组。
     */
    String[] getStackLabels();

    /**
     * 返回填充列表。
     */
    List<Fill> getFills();

    /**
     * 返回指定索引的填充。
     */
    Fill getFill(int index);

    /**
     * 返回条形边框的颜色。
     */
    int getBarBorderColor();

    /**
     * 返回高亮的不透明度。
     */
    int getHighLightAlpha();
}
