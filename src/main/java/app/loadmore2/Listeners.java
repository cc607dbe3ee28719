package app.loadmore2;

public abstract class Listeners {
    public interface LoadMoreCallback {
        /** Called when the list nears its end and more pages may exist. */
        void onLoadMore();

        boolean hasLoadedAllItems();
    }

    public interface LoadMoreListener {
    }
}
