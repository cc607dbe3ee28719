/*
 * Runnable holding an action code, a target and a payload, cast by code when run.
 */
package com.torveria.duapp.libs.common_search.utils;

import android.view.View;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableNativeMap;
import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.libs.seller_rn.onekey.OneKeyLoginHelper;

public final class ViewActionRunnable implements Runnable {

    public final int action;

    public final Object target;

    public final Object payload;

    public ViewActionRunnable(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // Action 0 runs the payload Runnable only while the target view is alive, so
                // delayed work posted to a view is dropped otherwise.
                if (ViewAliveKt.isViewAlive((View) this.target)) {
                    ((Runnable) this.payload).run();
                    return;
                }
                return;
            // Any other code passes target and payload to OneKeyLoginHelper.tryPreVerifyLoginV2.
            default:
                OneKeyLoginHelper.tryPreVerifyLoginV2((WritableNativeMap) this.target, (Callback) this.payload);
                return;
        }
    }
}
