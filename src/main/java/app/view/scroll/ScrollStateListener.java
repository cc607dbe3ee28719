/*
 * Callback interface with one hook for when scrolling starts and one for when it ends.
 */
package app.view.scroll;

public interface ScrollStateListener {
    void onScrollEnd();

    void onScrollStart();
}
