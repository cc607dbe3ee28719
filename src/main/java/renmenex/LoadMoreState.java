package renmenex;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.loadmore2.Listeners;

import com.torveria.duapp.common.helper.loadmore.paginate.recycler.WrapperAdapter;

import loadmorefooter.LoadMoreFooterFactory;

/**
 * Paging state of one list: wraps the list's adapter in a WrapperAdapter (footer row) and asks the
 * callback for the next page when the list scrolls to within threshold items of its end.
 */
public final class LoadMoreState {
    public final RecyclerView recyclerView;
    public final Listeners.LoadMoreCallback callback;
    public int threshold;
    public WrapperAdapter wrapperAdapter;

    public LoadMoreState(RecyclerView recyclerView, Listeners.LoadMoreCallback callback, int threshold,
                         ViewHolderFactory footer, SpanInfo spanInfo) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        this.threshold = threshold;
        LoadMoreFooterFactory footerFactory = footer instanceof LoadMoreFooterFactory
                ? (LoadMoreFooterFactory) footer : footer::createViewHolder;
        wrapperAdapter = new WrapperAdapter(recyclerView.getAdapter(), footerFactory);
        recyclerView.setAdapter(wrapperAdapter);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager && spanInfo instanceof GridSpanInfo) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new LoadMoreSpanSizeLookup(grid.getSpanSizeLookup(), (GridSpanInfo) spanInfo, wrapperAdapter));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                checkEndOffset();
            }
        });
    }

    /** Asks for the next page once the last visible item is within threshold items of the end. */
    public void checkEndOffset() {
        if (callback.hasLoadedAllItems()) {
            return;
        }
        int itemCount = recyclerView.getLayoutManager() == null ? 0 : recyclerView.getLayoutManager().getItemCount();
        int lastVisible = lastVisiblePosition(recyclerView.getLayoutManager());
        if (itemCount == 0 || lastVisible < 0) {
            return;
        }
        if (itemCount - 1 - lastVisible <= threshold) {
            callback.onLoadMore();
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }
}
