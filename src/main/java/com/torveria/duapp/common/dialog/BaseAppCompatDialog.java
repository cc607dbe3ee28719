/*
 * Swaps the window animation to a fixed resource on hide(), and on a later show() restores the
 * animation captured the first time. show() captures the window's animation while
 * cachedWindowAnimations still equals DEFAULT_ANIMATION_STATE. Later, when the dialog was not
 * showing, it posts the restore to the decor view. Both methods catch and log every exception
 * instead of letting it propagate.
 */
package com.torveria.duapp.common.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import app.log2.AppLogger;

/**
 * 基础的AppCompatDialog
 */
public class BaseAppCompatDialog extends AppCompatDialog {

    public BaseAppCompatDialog(Context context) {
        super(context);
    }

    public BaseAppCompatDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static final int DEFAULT_ANIMATION_STATE = 0;
    /**
     * Holds the captured window animation. While it is 0 nothing counts as captured, so a window
     * whose own animation is 0 is re-captured on every show.
     */
    public int cachedWindowAnimations = DEFAULT_ANIMATION_STATE;

    /**
     * 设置窗体隐藏时的动画
     */
    @Override
    public final void hide() {
        try {
            if (getWindow() != null) {
                // Set before super.hide() so this resource, not the captured one, is in effect
                // until show() restores the cached value.
                getWindow().setWindowAnimations(2131820793);
            }
            super.hide();
        } catch (Exception e) {
            AppLogger.tag("BaseAppCompatDialog").wtf(e.getMessage(), e);
        }
    }


    /**
     * 首次显示时记录窗口动画；之后若未处于显示状态，则异步恢复记录的窗口动画
     */
    @Override
    public final void show() {
        try {
            // Must be read before super.show(), because afterwards isShowing() is true and a
            // re-show could not be told apart from a first show.
            boolean wasShowing = isShowing();
            super.show();
            if (getWindow() != null) {
                if (cachedWindowAnimations == DEFAULT_ANIMATION_STATE) {
                    cachedWindowAnimations = getWindow().getAttributes().windowAnimations;
                } else {
                    // The restore runs only when the dialog was not showing before this show
                    // (hidden by hide(), which swapped the animation).
                    if (wasShowing) {
                        return;
                    }
                    // Deferred through post so the restore runs after super.show() has returned.
                    // The window is checked again because the runnable runs later.
                    getWindow().getDecorView().post(() -> {
                        if (getWindow() != null) {
                            getWindow().setWindowAnimations(cachedWindowAnimations);
                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLogger.tag("BaseAppCompatDialog").wtf(e.getMessage(), e);
        }
    }
}
