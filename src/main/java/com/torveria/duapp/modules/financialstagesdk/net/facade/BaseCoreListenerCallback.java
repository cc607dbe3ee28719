/*
 * Adapts the network callback lifecycle to a LoadStateCallback page-state listener. The
 * constructor stores the listener and also registers it as the safety holder, so isSafety checks
 * the listener itself before any state change is pushed to it. Error, failure and start events
 * also run the base handling, while success and cache success only update the listener.
 */
package com.torveria.duapp.modules.financialstagesdk.net.facade;

import androidx.annotation.CallSuper;

import com.torveria.duapp.common.base.core.LoadStateCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public class BaseCoreListenerCallback<Data> extends BaseNetCallback<Data> {
    /**
     * When false, onStart skips the listener call but still runs the base onStart, which clears
     * isNetError.
     */
    public final boolean showOnStart;
    @NotNull
    public final LoadStateCallback listener;

    public BaseCoreListenerCallback(@NotNull LoadStateCallback listener, boolean showOnStart) {
        this.listener = listener;
        this.showOnStart = showOnStart;
        // Without this call, isSafety would return true unconditionally, because the base no-arg
        // constructor leaves useSafetyRun false.
        setHolder(listener);
    }

    @CallSuper
    @Override
    public void onBzError(@Nullable SimpleErrorMsg<Data> error) {
        super.onBzError(error);
        if (isSafety()) {
            listener.showLoading();
        }
    }

    @CallSuper
    @Override
    public void onFailed(@Nullable SimpleErrorMsg error) {
        super.onFailed(error);
        if (isSafety()) {
            listener.showLoading();
        }
    }

    @Override
    public final void onLoadCacheSuccess(@NotNull Data data) {
        if (isSafety()) {
            listener.showEmpty();
        }
    }

    @Override
    public void onStart() {
        if (isSafety() && showOnStart) {
            listener.showNoNetwork();
        }
        super.onStart();
    }

    @CallSuper
    @Override
    public void onSuccess(@Nullable Data data) {
        if (isSafety()) {
            listener.showEmpty();
        }
    }
}
