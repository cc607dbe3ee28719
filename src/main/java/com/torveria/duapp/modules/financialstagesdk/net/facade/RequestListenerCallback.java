/*
 * Forwards request outcomes to a RequestListener3, which also becomes the safety holder. It sends
 * onStart2 at start, onSuccess on success, and onFailure after either a business error or a
 * failure. Error messages are toasted directly instead of going through the base error dispatch.
 */
package com.torveria.duapp.modules.financialstagesdk.net.facade;

import com.torveria.duapp.common.utils.ToastUtils;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public class RequestListenerCallback<Data> extends BaseNetCallback<Data> {
    public final boolean showOnStart;
    @NotNull
    public final RequestListener3 listener;

    @JvmOverloads
    public RequestListenerCallback(@NotNull RequestListener3 listener) {
        this.listener = listener;
        // Fixed to true, so onStart2 is sent whenever the listener passes isSafety.
        this.showOnStart = true;
        setHolder(listener);
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<Data> error) {
        // The toast goes out even when the listener fails isSafety; only the onFailure
        // notification is gated.
        if (error != null && error.msg != null) {
            ToastUtils.showToast(error.msg);
        }
        if (isSafety()) {
            this.listener.onFailure();
        }
    }

    @Override
    public final void onFailed(@Nullable SimpleErrorMsg error) {
        if (error != null && error.msg != null) {
            ToastUtils.showToast(error.msg);
        }
        if (isSafety()) {
            this.listener.onFailure();
        }
    }

    @Override
    public final void onStart() {
        if (isSafety() && showOnStart) {
            this.listener.onStart2();
        }
    }

    @Override
    public void onSuccess(@Nullable Data data) {
        if (isSafety()) {
            this.listener.onSuccess();
        }
    }
}
