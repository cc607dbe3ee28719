/*
 * One-time insets listener on an activity's content view. On the first dispatch it logs the top
 * system inset, unregisters itself from the view and then applies LargeScreenStatusBarCompatUtil's
 * status bar handling to the activity. The insets are returned unchanged, so they pass on
 * unconsumed.
 */
package com.torveria.duapp.common.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.log2.AppLogger;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {

    public final View contentView;
    public final Activity activity;

    public WindowInsetsListener(Activity activity, View view) {
        this.contentView = view;
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        AppLogger.tag(LargeScreenStatusBarCompatUtil.TAG).error("compatStatusBar registerStatusBarImmersiveListener systemWindowInsetTop:" + windowInsetsCompat.getSystemWindowInsetTop());
        // One-shot: unregister after the first insets dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(this.contentView, null);
        // Runs after the listener is removed, so any insets dispatched during this call do not run
        // it again.
        LargeScreenStatusBarCompatUtil.applyStatusBarCompatInternal(this.activity);
        return windowInsetsCompat;
    }
}
