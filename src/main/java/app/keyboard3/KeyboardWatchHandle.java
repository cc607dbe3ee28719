package app.keyboard3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/** Returned by KeyboardWatcher.watch: unregister() stops the watch it started. */
public final class KeyboardWatchHandle {
    WeakReference<Activity> activityRef;
    WeakReference<KeyboardLayoutListener> listenerRef;

    /** Removes the layout listener, if the activity and the listener are still alive. */
    public void unregister() {
        Activity activity = activityRef == null ? null : activityRef.get();
        KeyboardLayoutListener listener = listenerRef == null ? null : listenerRef.get();
        if (activity != null && listener != null) {
            View resizeView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            resizeView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
        if (activityRef != null) {
            activityRef.clear();
        }
        if (listenerRef != null) {
            listenerRef.clear();
        }
    }
}
