/*
 * Installs a KeyboardLayoutListener on the first child of the activity's content view and returns
 * a handle holding weak references to the activity and that listener.
 */
package app.keyboard3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class KeyboardWatcher {
    public static KeyboardWatchHandle watch(Activity activity, OnKeyboardChangedListener listener) {
        if (activity == null) {
            throw new NullPointerException("Parameter:activity must not be null");
        }

        // Mask 48 isolates the adjust bits; when all of them are set the window never resizes, so
        // the layout check would never see a change.
        if ((activity.getWindow().getAttributes().softInputMode & 48) == 48) {
            throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
        }

        ViewGroup contentView = activity.findViewById(android.R.id.content);
        // Requires the content view to have a child; with none this is null and the next call
        // throws.
        View resizeView = ((ViewGroup) contentView).getChildAt(0);
        ViewTreeObserver observer = resizeView.getViewTreeObserver();
        KeyboardLayoutListener listenerEx = new KeyboardLayoutListener(resizeView, activity, listener);
        observer.addOnGlobalLayoutListener(listenerEx);

        KeyboardWatchHandle handle = new KeyboardWatchHandle();
        WeakReference<Activity> activityReference = new WeakReference<>(activity);
        WeakReference<KeyboardLayoutListener> listenerReference = new WeakReference<>(listenerEx);
        handle.activityRef = activityReference;
        handle.listenerRef = listenerReference;
        return handle;
    }
}
