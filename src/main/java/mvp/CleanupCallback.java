package mvp;

/**
 * A presenter, or other helper, that a screen keeps in its callbacks list and releases when the
 * screen goes away: BaseActivity.onDestroyBody and BaseFragment.onDestroyView call cleanup on
 * each one. A presenter that names its release step detach gets it run from cleanup.
 *
 * @param <V> the view the presenter drives
 */
public interface CleanupCallback<V> {
    default void cleanup() {
        detach();
    }

    default void detach() {
    }
}
