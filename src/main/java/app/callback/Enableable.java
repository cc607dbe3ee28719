package app.callback;

/**
 * Implemented by objects that report whether they are currently enabled. Screens answer through
 * isSwipeBackEnabled (BaseActivity); the dark-theme views ask isDarkThemeEnabled or isEnabled,
 * which give that same answer.
 */
public interface Enableable {
    boolean isSwipeBackEnabled();

    default boolean isEnabled() {
        return isSwipeBackEnabled();
    }

    default boolean isDarkThemeEnabled() {
        return isSwipeBackEnabled();
    }
}
