package com.torveria.duapp.modules.rn.net.download;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.Timeout;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps a call so that a cancel issued before enqueueing keeps the call from being enqueued.
 */
public final class CancelableCall implements Call {
    @NotNull
    public final Call delegate;
    public boolean enqueued;
    public boolean canceled;

    @Override
    public final void cancel() {
        // The flag is recorded even before enqueue, so a later enqueue becomes a no-op.
        this.canceled = true;
        // Before enqueue the delegate has not started, so there is nothing to cancel on it.
        if (!this.enqueued) {
            return;
        }

        this.delegate.cancel();
    }

    @Override
    public final void enqueue(@NotNull final Callback responseCallback) {
        // This is set before the check, so a cancel that arrives afterwards goes through to the
        // delegate.
        this.enqueued = true;
        // If the call was canceled earlier, the callback is never invoked.
        if (this.canceled) {
            return;
        }

        this.delegate.enqueue(responseCallback);
    }

    @Override
    @NotNull
    public final Response execute() throws IOException {
        return this.delegate.execute();
    }

    /**
     * Reports a cancel made before enqueue as well as the delegate's state.
     */
    @Override
    public final boolean isCanceled() {
        return this.canceled || this.delegate.isCanceled();
    }

    @Override
    public final boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    @NotNull
    public final Call clone() {
        // The clone wraps a fresh delegate clone and starts with both flags false.
        return new CancelableCall(this.delegate.clone());
    }

    @Override
    @NotNull
    public final Request request() {
        return this.delegate.request();
    }

    @Override
    @NotNull
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    public CancelableCall(@NotNull final Call delegate) {
        this.delegate = delegate;
    }

    /** This call's event tags (CallEventTags), as Call.extras() gives them for any call. */
    public final Map extras() {
        return com.torveria.duapp.libs.okhttp.events.CallEventTags.extras(this);
    }
}
