/*
 * Global-layout callback that compares the window's visible frame with the root view height to
 * detect a soft keyboard, and tells the listener only when the visible state flips.
 */
package app.keyboard3;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.display.ScreenUtils;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OnKeyboardChangedListener listener;
    public final View target;
    public final Rect visibleFrame;
    public boolean keyboardVisible;
    public final Activity activity;

    public KeyboardLayoutListener(View target, Activity activity, OnKeyboardChangedListener listener) {
        this.target = target;
        this.activity = activity;
        this.listener = listener;
        this.visibleFrame = new Rect();
        this.keyboardVisible = false;
    }

    @Override
    public final void onGlobalLayout() {
        this.target.getWindowVisibleDisplayFrame(this.visibleFrame);
        int rootBottom = this.target.getRootView().getHeight();
        // Height of the root not covered by the visible frame, e.g. a root of 2000 and a frame
        // height of 1100 give 900.
        int visibleHeight = rootBottom - this.visibleFrame.height();
        // A frame top below the status bar is added back: root 2000, top 100 under a 60-pixel bar
        // and bottom 1200 give 100 + 2000 - 1200 = 900.
        int keyboardHeight = this.visibleFrame.top > ScreenUtils.getStatusBarHeight(this.activity) ? this.visibleFrame.top + rootBottom - this.visibleFrame.bottom : rootBottom - this.visibleFrame.bottom;
        // More than 15% hidden counts as a keyboard, so a 2000-pixel root needs over 300 pixels
        // hidden.
        boolean keyboardVisible = visibleHeight > rootBottom * 0.15;
        if (keyboardVisible != this.keyboardVisible) {
            this.keyboardVisible = keyboardVisible;
            this.listener.onKeyboardChanged(keyboardHeight, keyboardVisible);
        }

    }
}
