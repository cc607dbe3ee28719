/*
 * Wraps a CancellableContinuation so that a second resume is logged rather than passed on: resume
 * and resumeWith share one flag, the first call sets it and reaches the delegate, and any later
 * call reports an IllegalStateException through AppLogger and returns. Every other member forwards
 * straight to the delegate.
 */
package com.torveria.duapp.libs.seller_homes.common.extension;

import app.log2.AppLogger;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SafeContinuation2<T> implements CancellableContinuation<T> {

    /**
     * Receives every call this wrapper accepts; the only state the wrapper adds is the resumed
     * flag.
     */
    @NotNull
    public final CancellableContinuation<T> delegate;

    /**
     * One flag covers both resume and resumeWith, so a resume through either blocks later ones
     * through the other.
     */
    public boolean resumed;

    public SafeContinuation2(@NotNull CancellableContinuation<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Bypasses the resumed flag, like the tryResume, tryResumeWithException and cancel paths
     * below, so completing through these leaves the flag false and a later resume still reaches
     * the delegate.
     */
    @Override
    public final void resumeUndispatched(@NotNull CoroutineDispatcher dispatcher, T value) {
        this.delegate.resumeUndispatched(dispatcher, value);
    }

    @Override
    public final void resumeUndispatchedWithException(@NotNull CoroutineDispatcher dispatcher, @NotNull Throwable exception) {
        this.delegate.resumeUndispatchedWithException(dispatcher, exception);
    }

    @Override
    public final void completeResume(@NotNull Object token) {
        this.delegate.completeResume(token);
    }

    @Override
    @Nullable
    public final Object tryResume(T value, @Nullable Object idempotent) {
        return this.delegate.tryResume(value, idempotent);
    }

    @Override
    @Nullable
    public final Object tryResume(T value, @Nullable Object idempotent, @Nullable Function1<? super Throwable, Unit> onCancellation) {
        return this.delegate.tryResume(value, idempotent, onCancellation);
    }

    @Override
    public final void invokeOnCancellation(@NotNull Function1<? super Throwable, Unit> handler) {
        this.delegate.invokeOnCancellation(handler);
    }

    @Override
    @Nullable
    public final Object tryResumeWithException(@NotNull Throwable exception) {
        return this.delegate.tryResumeWithException(exception);
    }

    @Override
    public final void initCancellability() {
        this.delegate.initCancellability();
    }

    @Override
    public final boolean cancel(@Nullable Throwable cause) {
        return this.delegate.cancel(cause);
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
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
    public final void resume(T value, @Nullable Function1<? super Throwable, Unit> onCancellation) {
        // Second and later calls never reach the delegate, whose own double-resume check would
        // otherwise throw IllegalStateException.
        if (this.resumed) {
            // The exception only carries a stack trace for the log and is never thrown.
            AppLogger.wtfWithThrowable("Already resumed " + value, new IllegalStateException(""));
            return;
        }
        // Set before forwarding, so a reentrant call made while the delegate is resuming is
        // already blocked.
        this.resumed = true;
        this.delegate.resume(value, onCancellation);
    }

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(@NotNull Object result) {
        if (this.resumed) {
            AppLogger.wtfWithThrowable("Already resumed " + String.valueOf(result), new IllegalStateException(""));
            return;
        }
        this.resumed = true;
        // result is the boxed Kotlin Result, so this one path carries both normal values and
        // failures.
        this.delegate.resumeWith(result);
    }
}
