/*
 * Shows a toast with the given message. MiniAppBridge.openPage posts this task to the main thread,
 * so the toast appears there whatever thread calls openPage.
 */
package com.torveria.duapp.libs.seller_rn.mini;

import com.facebook.react.bridge.ReactApplicationContext;
import com.torveria.duapp.common.utils.ToastUtils;

public final class ToastTask implements Runnable {
    public final MiniAppBridge bridge;
    public final String message;

    public ToastTask(MiniAppBridge bridge, String message) {
        this.bridge = bridge;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReactApplicationContext context = this.bridge.reactContext;
        ToastUtils.showToast(this.message);
    }
}
