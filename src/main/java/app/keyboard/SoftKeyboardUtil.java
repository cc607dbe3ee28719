/*
 * Attaches a SoftKeyboardListener to the global layout of an activity's first content view, so the
 * given listener hears when the keyboard is shown or hidden.
 */
package app.keyboard;

import keyboard.KeyboardListener;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public final class SoftKeyboardUtil {

    public static void attachKeyboardListener(Activity activity, KeyboardListener listener) {
        if (activity == null) {
            throw new NullPointerException("Parameter:activity must not be null");
        } else if ((activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
        } else {
            ViewGroup content = (ViewGroup) (activity.findViewById(android.R.id.content));
            // The first child of the content frame is the activity's own layout root.
            View mChildOfContent = content.getChildAt(0);
            SoftKeyboardListener keyboardListener = new SoftKeyboardListener(mChildOfContent, listener);
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            WeakReference viewTreeObserverWeakReference = new WeakReference<>(keyboardListener);
        }
    }
}
