/*
 * Sizes grid cells so that the load-more row of a WrapperAdapter spans every column, while all
 * other positions are sized by the wrapped lookup. For example, in a 3-span grid the load-more
 * position returns 3.
 */
package renmenex;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torveria.duapp.common.helper.loadmore.paginate.recycler.WrapperAdapter;

public final class LoadMoreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager.SpanSizeLookup delegate;
    public final SpanInfo spanInfo;
    public final WrapperAdapter adapter;

    public LoadMoreSpanSizeLookup(GridLayoutManager.SpanSizeLookup delegate, GridSpanInfo spanInfo, WrapperAdapter adapter) {
        this.delegate = delegate;
        this.spanInfo = spanInfo;
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        if (adapter.isLoadMorePosition(position)) {
            // The constructor accepts only a GridSpanInfo, so this cast holds.
            return ((GridSpanInfo) spanInfo).spanCount;
        }
        return delegate.getSpanSize(position);
    }
}
