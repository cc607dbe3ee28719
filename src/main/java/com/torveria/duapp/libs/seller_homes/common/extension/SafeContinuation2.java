package com.torveria.duapp.libs.seller_homes.common.extension;

import app.log2.AppLogger;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.j_2;
import kotlinx.coroutines.k_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a continuation so that only the first resume goes through.
 */
public final class SafeContinuation2<T> implements j_2<T> {

    @NotNull
    public final j_2<T> delegate;

    /**
     * One flag covers both j and resumeWith, so a resume through either blocks later ones through
     * the other.
     */
    public boolean resumed;

    public SafeContinuation2(@NotNull k_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    @ExperimentalCoroutinesApi
    public final void E(@NotNull b0_2 dispatcher, T value) {
        this.delegate.E(dispatcher, value);
    }

    @Override
    @InternalCoroutinesApi
    public final void J(@NotNull Object token) {
        this.delegate.J(token);
    }

    @Override
    @InternalCoroutinesApi
    @Nullable
    public final Object e(T value, @Nullable Function1 onCancellation) {
        return this.delegate.e(value, onCancellation);
    }

    @Override
    public final void g(@NotNull Function1<? super Throwable, Unit> handler) {
        this.delegate.g(handler);
    }

    @Override
    @InternalCoroutinesApi
    @Nullable
    public final Object h(@NotNull Throwable exception) {
        return this.delegate.h(exception);
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final void j(T value, @Nullable Function1<? super Throwable, Unit> onCancellation) {
        if (this.resumed) {
            // A repeat resume is logged with a fresh exception for its stack trace and then
            // ignored, never thrown.
            AppLogger.wtfWithThrowable("Already resumed " + value, new IllegalStateException(""));
            return;
        }
        this.resumed = true;
        this.delegate.j(value, onCancellation);
    }

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    /**
     * Forwards only the first result; later results are logged and dropped.
     */
    @Override
    public final void resumeWith(@NotNull Object result) {
        if (this.resumed) {
            AppLogger.wtfWithThrowable("Already resumed " + String.valueOf(result), new IllegalStateException(""));
            return;
        }
        this.resumed = true;
        this.delegate.resumeWith(result);
    }
}
