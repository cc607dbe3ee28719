/*
 * Attaches a KeyboardLayoutListener to the activity's root content view. That listener reads
 * lastVisibleHeight and listener from this object and writes lastVisibleHeight back, to report the
 * keyboard showing and hiding.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class KeyboardHeightHelper {
    public int lastVisibleHeight;

    public KeyboardListener listener;

    public final View contentView;

    public interface KeyboardListener {
        void onKeyboardHidden();

        void onKeyboardShown();
    }

    public KeyboardHeightHelper(Activity activity) {
        KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener(this);
        // setContentView must have run first: with no child, getChildAt(0) returns null and the
        // next call throws.
        View childAt = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        this.contentView = childAt;
        childAt.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }
}
