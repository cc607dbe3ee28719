/*
 * Runs on each window-insets dispatch to the decor content view. It records the top system inset
 * in dp into WindowInsetsHelper.topInset and lets the view handle insets with the top removed. It
 * then reapplies the inset to React views and pads the settings button's parent by the raw top
 * inset.
 */
package com.torveria.duapp.modules.rn.modules.bridge;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

import com.melnetec.seller.R;
import com.facebook.react.bridge.ReactApplicationContext;

public final class WindowInsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;
    public final ReactApplicationContext reactContext;

    public WindowInsetsPaddingListener(Activity activity, ReactApplicationContext reactContext) {
        this.activity = activity;
        this.reactContext = reactContext;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Activity activity = this.activity;
        // Top inset is stored in dp; it keeps its previous value if the conversion fails
        try {
            // Example: a 72 px inset at density 3.0 stores 24.
            WindowInsetsHelper.topInset = (int) (windowInsets.getSystemWindowInsetTop() / activity.getResources().getDisplayMetrics().density);
        } catch (Throwable ignored) {
        }
        // Once a top inset is known, the view's own inset handling sees a top of 0; the status-bar
        // height goes to React views as a top style instead.
        WindowInsets consumed = view.onApplyWindowInsets(WindowInsetsHelper.topInset == 0 ? windowInsets : windowInsets.replaceSystemWindowInsets(windowInsets.getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom()));
        // delay true allows one retry after 200 ms if the React root is not attached yet.
        WindowInsetsHelper.applyTopInset(activity, this.reactContext, true);
        // Unlike topInset, this stays in pixels, which is what setPadding expects.
        int top2 = windowInsets.getSystemWindowInsetTop();
        try {
            View settingButton = view.findViewById(R.id.btn_setting);
            if (settingButton != null) {
                View parent = (View) settingButton.getParent();
                parent.setPadding(parent.getPaddingLeft(), top2, parent.getPaddingRight(), parent.getPaddingBottom());
            }
        } catch (Throwable ignored) {
        }
        return consumed;
    }
}
