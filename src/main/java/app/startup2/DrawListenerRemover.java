/*
 * Runnable that, when run, unregisters a first-draw listener from the activity's decor view tree
 * observer, so the listener gets no further draw callbacks.
 */
package app.startup2;

import android.app.Activity;

public final class DrawListenerRemover implements Runnable {
    public final Activity activity;
    public final AppStartupTracker.FirstDrawListener drawListener;

    public DrawListenerRemover(Activity activity, AppStartupTracker.FirstDrawListener firstDrawListener) {
        this.activity = activity;
        this.drawListener = firstDrawListener;
    }

    @Override
    public final void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawListener);
    }
}
