package app.loadmore2;

public abstract class Listeners {
    public interface LoadMoreCallback {
    }

    public interface LoadMoreListener {
    }
}
