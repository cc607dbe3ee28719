/*
 * Task that sets one React view's top layout style through the UIManagerModule. WindowInsetsHelper
 * posts it to the native modules queue when a child view is added, and SafeRunnable drops any
 * failure.
 */
package com.torveria.duapp.modules.rn.modules.bridge;

import android.view.View;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;

public final class TopInsetUpdateTask extends SafeRunnable {
    public final ReactApplicationContext context;
    public final View view;

    public TopInsetUpdateTask(ReactApplicationContext context, View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public final void execute() {
        UIManagerModule module = this.context.getNativeModule(UIManagerModule.class);
        if (module != null) {
            // topInset is read when the task runs, not when it was created, so an inset change
            // made in between is picked up.
            module.updateView(this.view.getId(), "RCTView", JavaOnlyMap.of("top", WindowInsetsHelper.topInset));
        }
    }
}
