/*
 * Connects a RecyclerView's load-more footer to a caller-supplied listener. `attach` builds a
 * `LoadMoreFooter` and a `LoadMoreState` around the RecyclerView, with this presenter as its
 * callback, and starts with load-more turned off. After each page, `updateHasMore` uses the last
 * id to decide whether more pages exist, then sets the footer's end state and the wrapper
 * adapter's load-more switch to match. `LoadMoreState` calls back into `onLoadMore`, which is
 * forwarded to the listener, and `hasLoadedAllItems`, which reads `loadFinished`. `resetLoadMore`
 * reads `paginate` and the footer without a null check, so `attach` must run before it.
 */
package app.loadmore;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.loadmore2.LoadMoreFooter;
import app.loadmore2.Listeners;

import com.torveria.duapp.common.helper.loadmore.paginate.recycler.WrapperAdapter;

import renmenex.GridSpanInfo;
import renmenex.LoadMoreState;

public final class LoadMorePresenter implements Listeners.LoadMoreCallback, Listeners.LoadMoreListener {

    /**
     * Only read here, never set in this file, so it stays false unless a caller assigns it; it
     * decides whether the footer row remains once all pages are loaded.
     */
    public boolean loadMoreEnabled;
    public final boolean enabled;
    /**
     * Starts true, so `hasLoadedAllItems` reports nothing more to load until `updateHasMore` sees
     * a usable id.
     */
    public boolean loadFinished = true;
    /**
     * Passed into `LoadMoreState` inside `attach`, so a change only takes effect if made before
     * `attach`.
     */
    public int pageSize = 3;
    public LoadMoreState paginate;
    public OnLoadMoreListener listener;
    public LoadMoreFooter loadingView;

    public LoadMorePresenter() {
        enabled = true;
    }

    public static LoadMorePresenter create(OnLoadMoreListener listener,
                                           int pageSize) {
        LoadMorePresenter loadMoreHelper = new LoadMorePresenter();
        loadMoreHelper.listener = listener;
        loadMoreHelper.pageSize = pageSize;

        return loadMoreHelper;
    }

    public final void updateHasMore(String lastId) {
        if (null == paginate) {
            return;
        }
        // lastId 为空、"0" 或 "-1" 时视为已全部加载
        loadFinished = TextUtils.isEmpty(lastId) || "0".equals(lastId) || "-1".equals(lastId);
        if (loadFinished) {
            loadingView.setLoadEnd(true);
            WrapperAdapter wrapperAdapter = paginate.wrapperAdapter;
            if (wrapperAdapter != null) {
                wrapperAdapter.setLoadMoreEnabled(loadMoreEnabled);
            }
        } else {
            loadingView.setLoadEnd(false);
            WrapperAdapter wrapperAdapter = paginate.wrapperAdapter;
            if (wrapperAdapter != null) {
                wrapperAdapter.setLoadMoreEnabled(!loadFinished);
            }
        }
    }

    public final void attach(RecyclerView recyclerView) {
        // The footer is created before the adapter checks, so `loadingView` is replaced even when
        // `attach` then throws.
        loadingView = new LoadMoreFooter();
        if (recyclerView.getAdapter() == null) {
            throw new IllegalStateException("Adapter needs to be set!");
        }
        if (recyclerView.getLayoutManager() == null) {
            throw new IllegalStateException("LayoutManager needs to be set on the RecyclerView");
        }
        paginate = new LoadMoreState(recyclerView,
                this, pageSize, loadingView, new GridSpanInfo(recyclerView.getLayoutManager()));
        WrapperAdapter wrapperAdapter = paginate.wrapperAdapter;
        if (wrapperAdapter != null) {
            // Load-more stays off until the first `updateHasMore` call reports that more pages
            // exist.
            wrapperAdapter.setLoadMoreEnabled(false);
        }
    }

    public final void resetLoadMore() {
        // Marks everything as loaded; whether the footer row stays visible then depends only on
        // `loadMoreEnabled`.
        loadFinished = true;
        if (!loadMoreEnabled) {
            WrapperAdapter wrapperAdapter = paginate.wrapperAdapter;
            if (wrapperAdapter != null) {
                wrapperAdapter.setLoadMoreEnabled(false);
            }
        } else {
            loadingView.setLoadEnd(true);
            WrapperAdapter wrapperAdapter = paginate.wrapperAdapter;
            if (wrapperAdapter != null) {
                wrapperAdapter.setLoadMoreEnabled(true);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean hasLoadedAllItems() {
        return loadFinished;
    }

    public interface OnLoadMoreListener {

        /**
         * 加载更多
         */
        void onLoadMore();
    }

}
