/*
 * Takes a grid layout manager's span count at construction, or 1 for any other layout manager.
 */
package renmenex;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpanInfo implements SpanInfo {
    public final int spanCount;

    public GridSpanInfo(RecyclerView.LayoutManager layoutManager) {
        this.spanCount = (layoutManager instanceof GridLayoutManager)
                ? ((GridLayoutManager) layoutManager).getSpanCount()
                : 1;
    }
}
