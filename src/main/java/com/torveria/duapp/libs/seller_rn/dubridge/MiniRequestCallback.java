/*
 * Adapts a network observer's results to a React Native Callback. A success wraps the raw response
 * text in a status-200 JSON envelope, and a failure forwards the code and message unchanged.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import com.facebook.react.bridge.Callback;
import com.torveria.duapp.modules.rn.utils.MiniLog;
import com.torveria.duapp.modules.rn.utils.ReactUtils;

import java.util.Arrays;
import java.util.Locale;

import org.jetbrains.annotations.Nullable;

import api.model.BaseResponseObserver;

public final class MiniRequestCallback extends BaseResponseObserver {
    public final Callback callback;

    public MiniRequestCallback(Callback callback) {
        this.callback = callback;
    }

    @Override // api.model.BaseResponseObserver
    public final void onSuccess(Object data) {
        // data must be a String, or this cast throws ClassCastException.
        String response = (String) data;
        MiniLog.verbose("MiniBBridgeImpl", "request onSuccess data:" + response);
        Object[] args = new Object[2];
        args[0] = null;
        // The response is inserted without quoting, so it must already be JSON text: {"a":1}
        // yields {"status": 200, "data": {"a":1}}, and a null response yields "data": null.
        args[1] = String.format(Locale.US, "{\"status\": %d, \"data\": %s}", Arrays.copyOf(new Object[]{200, response}, 2));
        this.callback.invoke(args);
    }

    @Override // api.model.BaseResponseObserver
    public final void onFailure(int code, @Nullable String message) {
        ReactUtils.invokeResult(code, message, this.callback);
    }

    @Override // api.model.BaseResponseObserver
    public final void onComplete() {
    }
}
