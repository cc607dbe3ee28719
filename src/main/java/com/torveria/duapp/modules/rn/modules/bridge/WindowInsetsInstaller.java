/*
 * Runnable that attaches a WindowInsetsPaddingListener to the decor view's first child and then
 * asks the framework to dispatch insets again. Because of that second step, the top inset is
 * recorded even if insets were delivered before the listener existed. As a SafeRunnable, it
 * swallows any failure, such as a missing child.
 */
package com.torveria.duapp.modules.rn.modules.bridge;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.facebook.react.bridge.ReactApplicationContext;

public final class WindowInsetsInstaller extends SafeRunnable {
    public final Activity activity;
    public final ReactApplicationContext reactContext;

    public WindowInsetsInstaller(Activity activity, ReactApplicationContext reactContext) {
        this.activity = activity;
        this.reactContext = reactContext;
    }

    @Override
    @TargetApi(21)
    public final void execute() {
        Activity activity = this.activity;
        View childAt = ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0);
        childAt.setOnApplyWindowInsetsListener(new WindowInsetsPaddingListener(activity, this.reactContext));
        ViewCompat.requestApplyInsets(childAt);
    }
}
