/*
 * Callback that receives a single boolean whenever visibility changes.
 */
package app.callback;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
