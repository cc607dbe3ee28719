/*
 * Displays the toast view by adding it straight to the current activity's window, found through
 * ActivityTracker, without calling the base Toast show, then posts a delayed removal. The showing
 * flag gates both show and removeWindow, and addedWindowManager records the manager that took the
 * view so removal goes back to it. Without a tracker or a current activity nothing is shown.
 */
package app.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import org.jetbrains.annotations.Nullable;

public final class WindowToast extends CustomToast {
    @Nullable
    public Application application;
    @Nullable
    public ActivityTracker tracker;
    public boolean showing;
    @Nullable
    private WindowManager addedWindowManager;

    /**
     * The window manager the view was added to is asked to remove the view. Failures are
     * swallowed, and showing is cleared either way so show can run again.
     */
    public final void removeWindow() {
        // Acts only after a successful show, so cancel, the activity callbacks and the delayed
        // removal can all call it repeatedly.
        if (this.showing) {
            try {
                ActivityTracker tracker = this.tracker;
                if (tracker != null) {
                    String key = tracker.currentActivityKey;
                    Activity activity;
                    WindowManager windowManager;
                    // The current activity's manager is only a fallback for when no manager was
                    // recorded.
                    if (key != null && (activity = tracker.activities.get(key)) != null) {
                        windowManager = (WindowManager) activity.getSystemService("window");
                    } else {
                        windowManager = null;
                    }
                    // The recorded manager takes priority, since the current activity may have
                    // changed after show.
                    if (this.addedWindowManager != null) {
                        windowManager = this.addedWindowManager;
                    }
                    if (windowManager != null) {
                        windowManager.removeViewImmediate(getView());
                    }
                }
            } catch (Exception ignored) {
            }
            this.addedWindowManager = null;
            this.showing = false;
        }
    }

    @Override
    public final void cancel() {
        removeWindow();
    }

    @Override
    public final void show() {
        if (!this.showing) {
            WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
            windowParams.width = -2;
            windowParams.height = -2;
            windowParams.format = -3;
            windowParams.flags = 136;
            Application application = this.application;
            ViewManager windowManager = null;
            // With no application set, the package name stays null.
            windowParams.packageName = application != null ? application.getPackageName() : null;
            windowParams.windowAnimations = android.R.style.Animation_Toast;
            windowParams.x = getXOffset();
            windowParams.y = getYOffset();
            windowParams.gravity = getGravity();

            try {
                ActivityTracker tracker = this.tracker;
                if (tracker != null) {
                    String key = tracker.currentActivityKey;
                    if (key != null) {
                        Activity activity = tracker.activities.get(key);
                        if (activity != null) {
                            windowManager = (WindowManager) activity.getSystemService("window");
                        }
                    }
                    if (windowManager != null) {
                        // addView runs before addedWindowManager is assigned, so an add that
                        // throws leaves nothing recorded.
                        windowManager.addView(getView(), windowParams);
                        this.addedWindowManager = (WindowManager) windowManager;
                    }
                }

                if (windowManager == null) {
                    // showing stays false here, so a later show tries again.
                    return;
                }
                this.showing = true;
                View toastView = getView();
                if (toastView != null) {
                    // A duration of 1 keeps the view for 3500 ms; any other value, e.g. 0, keeps
                    // it for 2000 ms.
                    toastView.postDelayed(this::removeWindow, getDuration() == 1 ? 3500L : 2000L);
                }

            } catch (Exception e) {
                // A failed add leaves the toast not showing, so removeWindow will not try to
                // remove it.
                this.showing = false;
            }
        }
    }

    public WindowToast(Context context) {
        super(context);
    }
}
