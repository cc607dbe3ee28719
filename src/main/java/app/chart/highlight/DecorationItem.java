package app.chart.highlight;

/**
 * One highlighted value of a chart: its x and y, the index of its data object within combined data
 * (dataIndex) and of its data set (dataSetIndex).
 */
public class DecorationItem {
    public float x = Float.NaN;
    public float y = Float.NaN;
    public int dataIndex = -1;
    public int dataSetIndex;

    public DecorationItem(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public DecorationItem(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public DecorationItem(float x, float y, int dataSetIndex, int dataIndex) {
        this(x, y, dataSetIndex);
        this.dataIndex = dataIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    /** True for a highlight of the same value of the same data set. */
    public boolean isSameAs(DecorationItem other) {
        return other != null && other.dataSetIndex == dataSetIndex && other.x == x && other.dataIndex == dataIndex;
    }
}
