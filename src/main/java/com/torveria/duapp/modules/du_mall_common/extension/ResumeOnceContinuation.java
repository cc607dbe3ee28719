package com.torveria.duapp.modules.du_mall_common.extension;

import app.log2.AppLogger;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a CancellableContinuation so a second resume is logged rather than passed on to the
 * wrapped one. resume and resumeWith set the resumed flag on their first call and forward. Any
 * later call only logs "Already resumed" with the value and an IllegalStateException for its stack
 * trace. Every other member forwards straight to the delegate and does not read or set the flag. A
 * resume through tryResume, tryResumeWithException or the undispatched methods therefore does not
 * stop a later resume or resumeWith from being forwarded.
 */
public final class ResumeOnceContinuation<T> implements CancellableContinuation<T> {
    /**
     * Set by the first resume or resumeWith call and never reset, so each wrapper allows one
     * forwarded resume through these two methods.
     */
    public boolean resumed;
    /**
     * The wrapped continuation; cancellation state, context and activity all come from it.
     */
    @NotNull
    public final CancellableContinuation<T> delegate;

    public ResumeOnceContinuation(@NotNull CancellableContinuation<T> cancellableContinuation) {
        this.delegate = cancellableContinuation;
    }

    @Override
    @ExperimentalCoroutinesApi
    public final void resumeUndispatched(@NotNull CoroutineDispatcher dispatcher, T obj) {
        this.delegate.resumeUndispatched(dispatcher, obj);
    }

    @Override
    @InternalCoroutinesApi
    public final void completeResume(@NotNull Object token) {
        this.delegate.completeResume(token);
    }

    @Override
    @InternalCoroutinesApi
    @Nullable
    public final Object tryResume(T obj, @Nullable Object idempotent, @Nullable Function1<? super Throwable, Unit> onCancellation) {
        // These token-based calls go straight to the delegate without checking or setting resumed.
        return this.delegate.tryResume(obj, idempotent, onCancellation);
    }

    @Override
    @InternalCoroutinesApi
    @Nullable
    public final Object tryResume(T obj, @Nullable Object idempotent) {
        return this.delegate.tryResume(obj, idempotent);
    }

    @Override
    @ExperimentalCoroutinesApi
    public final void resumeUndispatchedWithException(@NotNull CoroutineDispatcher dispatcher, @NotNull Throwable exception) {
        this.delegate.resumeUndispatchedWithException(dispatcher, exception);
    }

    @Override
    @InternalCoroutinesApi
    public final void initCancellability() {
        this.delegate.initCancellability();
    }

    @Override
    public final boolean cancel(@Nullable Throwable cause) {
        return this.delegate.cancel(cause);
    }

    @Override
    public final boolean isCompleted() {
        return this.delegate.isCompleted();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final void invokeOnCancellation(@NotNull Function1<? super Throwable, Unit> handler) {
        this.delegate.invokeOnCancellation(handler);
    }

    @Override
    @InternalCoroutinesApi
    @Nullable
    public final Object tryResumeWithException(@NotNull Throwable exception) {
        return this.delegate.tryResumeWithException(exception);
    }

    @Override
    public final void resume(T obj, @Nullable Function1<? super Throwable, Unit> onCancellation) {
        // The first call wins. A second call, even with a different value, is only logged, so the
        // coroutine sees the first value.
        if (!this.resumed) {
            this.resumed = true;
            this.delegate.resume(obj, onCancellation);
        } else {
            // The exception is never thrown; it only gives the log entry a stack trace pointing at
            // the second caller.
            IllegalStateException e = new IllegalStateException("");
            AppLogger.wtfWithThrowable("Already resumed " + obj, e);
        }
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(@NotNull Object obj) {
        // resumeWith shares the flag with resume, so a resume followed by resumeWith also counts
        // as a double resume and is only logged.
        if (!this.resumed) {
            this.resumed = true;
            this.delegate.resumeWith(obj);
        } else {
            IllegalStateException e = new IllegalStateException("");
            AppLogger.wtfWithThrowable("Already resumed " + String.valueOf(obj), e);
        }
    }

    @Override // kotlin.coroutines.Continuation
    @NotNull
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }
}
