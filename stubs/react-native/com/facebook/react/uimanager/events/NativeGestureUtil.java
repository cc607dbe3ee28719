// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.uimanager.events;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tells the root view that a native view took over a gesture, so JavaScript touch handling lets
 * it go. Without an engine there is no JavaScript touch handling to tell.
 */
public final class NativeGestureUtil {
    private NativeGestureUtil() {
    }

    public static void notifyNativeGestureStarted(View view, MotionEvent event) {
    }

    public static void notifyNativeGestureEnded(View view, MotionEvent event) {
    }
}
