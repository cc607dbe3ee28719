/*
 * Global layout listener that infers whether the soft keyboard is showing from how much of the
 * root view the window's visible frame leaves uncovered, and tells the listener only when that
 * state flips.
 */
package app.keyboard;

import keyboard.KeyboardListener;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;

    public final Rect visibleRect;
    public boolean keyboardVisible;
    public final KeyboardListener listener;

    public SoftKeyboardListener(View view, KeyboardListener listener) {
        this.view = view;
        this.listener = listener;
        this.visibleRect = new Rect();
        this.keyboardVisible = false;
    }

    @Override
    public final void onGlobalLayout() {
        view.getWindowVisibleDisplayFrame(visibleRect);
        int rootViewHeight = view.getRootView().getHeight();
        // The keyboard counts as shown when more than 15% of the root height is hidden; for
        // example, root 2000 px and visible 1200 px gives 800 > 300.
        boolean visible = ((double) (rootViewHeight - visibleRect.height()) > rootViewHeight * 0.15);
        if (visible == keyboardVisible) {
            return;
        }

        keyboardVisible = visible;
        listener.onKeyboardVisibilityChanged(visible);
    }
}
