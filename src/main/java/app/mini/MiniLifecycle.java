/*
 * Declares five no-argument hooks, with dispose kept separate from onDestroy.
 */
package app.mini;

/**
 * 小程序宿主同步生命周期
 */
public interface MiniLifecycle {
    void dispose();
    void onCreate();
    void onDestroy();
    void onPause();
    void onResume();
}
