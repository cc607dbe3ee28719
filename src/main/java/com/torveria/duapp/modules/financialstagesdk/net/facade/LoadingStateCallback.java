/*
 * Drives a VisibilityListener as a loading indicator, showing it on start when showLoading is set
 * and hiding it on success, business error or failure. The listener is registered as the safety
 * holder, so visibility changes go through only while it passes isSafety. The error overrides
 * replace the base dispatch entirely and show the message as a toast instead.
 */
package com.torveria.duapp.modules.financialstagesdk.net.facade;

import com.torveria.duapp.common.utils.ToastUtils;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import app.callback.VisibilityListener;

public class LoadingStateCallback<Data> extends BaseNetCallback<Data> {
    public final boolean showLoading;
    @NotNull
    public final VisibilityListener callback;

    @JvmOverloads
    public LoadingStateCallback(@NotNull VisibilityListener callback, boolean showLoading) {
        this.callback = callback;
        this.showLoading = showLoading;
        setHolder(callback);
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg<Data> error) {
        // The toast is shown before the safety check and regardless of its result; a null error or
        // null message skips only the toast.
        if (error != null && error.msg != null) {
            ToastUtils.showToast(error.msg);
        }
        if (isSafety()) {
            callback.onVisibilityChanged(false);
        }
    }

    @Override
    public void onFailed(@Nullable SimpleErrorMsg error) {
        if (error != null && error.msg != null) {
            ToastUtils.showToast(error.msg);
        }
        if (isSafety()) {
            callback.onVisibilityChanged(false);
        }
    }

    @Override
    public final void onStart() {
        // The base onStart is not called here, so this override does not clear isNetError.
        if (isSafety() && showLoading) {
            this.callback.onVisibilityChanged(true);
        }
    }

    @Override
    public void onSuccess(@Nullable Data data) {
        if (isSafety()) {
            callback.onVisibilityChanged(false);
        }
    }
}
