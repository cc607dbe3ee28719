package app.event2;

/**
 * A view with loading, content and error states that a request callback drives
 * (LoadingViewCallback: loading when the request starts, content on success, error on failure).
 * Implementers name the content state hidePlaceholder (BaseViewControlDialog); showContent is the
 * name the request callback uses.
 */
public interface LoadingCallback {
    void hidePlaceholder();

    void showEmpty();

    void showError();

    default void showContent() {
        hidePlaceholder();
    }

    void showLoading();
}
