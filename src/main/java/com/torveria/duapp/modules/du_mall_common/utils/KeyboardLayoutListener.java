/*
 * On every global layout, compares the window's visible height with the last height stored in
 * KeyboardHeightHelper. Only when it changed does it report the keyboard as shown or hidden to the
 * helper's listener.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyboardHeightHelper helper;

    public KeyboardLayoutListener(KeyboardHeightHelper keyboardHeightHelper) {
        this.helper = keyboardHeightHelper;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        KeyboardHeightHelper keyboardHeightHelper = this.helper;
        Rect rect = new Rect();
        View contentView = keyboardHeightHelper.contentView;
        contentView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        // lastVisibleHeight starts at 0, so the first layout with a nonzero frame always reports
        // once; repeat layouts at the same height report nothing.
        if (visibleHeight != keyboardHeightHelper.lastVisibleHeight) {
            int height = contentView.getRootView().getHeight();
            // the keyboard counts as shown once it covers more than a quarter of the root view
            if (height - visibleHeight > height / 4) {
                KeyboardHeightHelper.KeyboardListener keyboardListener = keyboardHeightHelper.listener;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardShown();
                }
            } else {
                KeyboardHeightHelper.KeyboardListener keyboardListener2 = keyboardHeightHelper.listener;
                if (keyboardListener2 != null) {
                    keyboardListener2.onKeyboardHidden();
                }
            }
            // Stored even when no listener is set, so a listener attached later hears only the
            // next change.
            keyboardHeightHelper.lastVisibleHeight = visibleHeight;
        }
    }
}
