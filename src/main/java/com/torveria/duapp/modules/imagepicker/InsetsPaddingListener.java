/*
 * Turns window insets into padding on one view. On each insets dispatch it reads the top and
 * bottom system-window insets and uses the status bar height when no top inset is reported. It
 * then adds the insets to the base padding held in an InsetsPaddingState and sets the result on
 * that state's view. The insets are always returned as consumed.
 */
package com.torveria.duapp.modules.imagepicker;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.imagepicker.util.StatusBarUtils;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    /**
     * Declared as the interface type but cast back to InsetsPaddingState on every call; the only
     * constructor takes that class, so the cast holds.
     */
    public final WindowUiHelper.InsetsState state;

    public InsetsPaddingListener(InsetsPaddingState insetsPaddingState) {
        this.state = insetsPaddingState;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int systemWindowInsetTop = windowInsetsCompat.getSystemWindowInsetTop();
        int systemWindowInsetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
        InsetsPaddingState insetsPaddingState = (InsetsPaddingState) this.state;
        int unsetCode = ImagePickerActivity.UNSET_CODE;
        ImagePickerActivity imagePickerActivity = insetsPaddingState.activity;
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(imagePickerActivity);
        // Fall back to the status bar height when the insets report no top inset.
        if (systemWindowInsetTop <= 0) {
            systemWindowInsetTop = statusBarHeight;
        }
        // Negative bottom insets become zero, which leaves the bottom padding at its base value.
        if (systemWindowInsetBottom <= 0) {
            systemWindowInsetBottom = 0;
        }
        View paddedView = insetsPaddingState.paddedView;
        if (paddedView != null) {
            int top = insetsPaddingState.paddingTop;
            // The inset is added only when the base padding is smaller than it. For example, base
            // 16 with inset 24 gives 40, while base 30 with inset 24 stays 30.
            if (systemWindowInsetTop > 0 && top < systemWindowInsetTop) {
                top += systemWindowInsetTop;
            }
            int bottom = insetsPaddingState.paddingBottom;
            if (systemWindowInsetBottom > 0 && bottom < systemWindowInsetBottom) {
                bottom += systemWindowInsetBottom;
            }
            paddedView.setPadding(insetsPaddingState.paddingLeft, top, insetsPaddingState.paddingRight, bottom);
        }
        return WindowInsetsCompat.CONSUMED;
    }
}
