/*
 * Pie chart data set contract: slice spacing, selection shift, where x and y value labels are
 * placed, whether entry labels are drawn, and the lengths, offset, width and color of the two-part
 * value line.
 */
package app.chart.dataset;

import androidx.annotation.Nullable;

import com.torveria.duapp.libs.MPChart.data.PieDataSet;
import com.torveria.duapp.libs.MPChart.data.PieEntry;

/**
 *用于饼图数据
 */
public
interface IPieDataSet extends IDataSet<PieEntry> {

    float getSliceSpace();

    float getSelectionShift();

    float getValueLinePart1Length();

    float getValueLinePart1Offset();

    PieDataSet.ValuePosition getXValuePosition();

    PieDataSet.ValuePosition getYValuePosition();

    boolean isValueLineVariableLength();

    int getValueLineColor();

    float getValueLinePart2Length();

    float getValueLineWidth();

    /**
     * When true, value lines take the slice color instead of getValueLineColor.
     */
    boolean isUseSliceColorForValueLine();

    /**
     * 返回扇区高亮时的可选颜色。
     * 返回null时使用正常颜色。
     */
    @Nullable
    Integer getSliceHighlightColor();

    boolean isDrawEntryLabelsEnabled();
}
