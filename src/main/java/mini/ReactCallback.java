package mini;

import app.mini.MiniLifecycle;

/**
 * A mini program's host lifecycle with nothing to do at any step; implementers override the steps
 * they need.
 */
public interface ReactCallback extends MiniLifecycle {
    @Override
    default void dispose() {
    }

    @Override
    default void onCreate() {
    }

    @Override
    default void onDestroy() {
    }

    @Override
    default void onPause() {
    }

    @Override
    default void onResume() {
    }
}
