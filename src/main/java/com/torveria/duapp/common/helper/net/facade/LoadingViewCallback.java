/*
 * Drives a LoadingCallback through a request: loading on start, content on success, and error on a
 * business error or failure. Each UI call is skipped unless isSafety() passes. The LoadingCallback
 * also serves as the safety holder, while error messages are toasted directly whatever the safety
 * state.
 */
package com.torveria.duapp.common.helper.net.facade;

import com.torveria.duapp.common.utils.ToastUtils;

import app.event2.LoadingCallback;
import api.model.SimpleErrorMsg;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoadingViewCallback<Data> extends ToastErrorCallback<Data> {

    @NotNull
    public final LoadingCallback loadingCallback;

    public final boolean showOnStart;

    @JvmOverloads
    public LoadingViewCallback(@NotNull LoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
        this.showOnStart = true;
        // Binding the LoadingCallback as holder turns on safety checks, so the show calls stop
        // once it reports unsafe.
        setHolder(loadingCallback);
    }

    @Override
    public void onSuccess(@Nullable Data data) {
        if (isSafety()) {
            this.loadingCallback.showContent();
        }
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg<Data> errorMsg) {
        // This override does not call super, so ToastErrorCallback's notDoBizErrorInfo and
        // once-only checks do not apply and a non-null message is always toasted.
        if (errorMsg != null && errorMsg.msg != null) {
            ToastUtils.showToast(errorMsg.msg);
        }

        if (isSafety()) {
            this.loadingCallback.showError();
        }
    }

    @Override
    public final void onFailed(
        @Nullable SimpleErrorMsg errorMsg
    ) {
        if (errorMsg != null && errorMsg.msg != null) {
            ToastUtils.showToast(errorMsg.msg);
        }

        if (isSafety()) {
            this.loadingCallback.showError();
        }
    }

    @Override
    public final void onStart() {
        // showOnStart is always true as constructed, so the loading state appears whenever the
        // holder is safe.
        if (isSafety() && this.showOnStart) {
            this.loadingCallback.showLoading();
        }
    }
}
