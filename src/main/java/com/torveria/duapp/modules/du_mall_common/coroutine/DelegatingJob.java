/*
 * Wraps a coroutine Job and passes every Job and CoroutineContext call straight to it, so the
 * wrapper reports the wrapped job's state, parent, children and completion, and cancelling the
 * wrapper cancels that job. Every forwarding method is final; only the legacy cancel(Throwable)
 * can be overridden. Context operations return the wrapped job's own results, so plus, minusKey
 * and get yield contexts and elements holding the wrapped job, not this wrapper.
 */
package com.torveria.duapp.modules.du_mall_common.coroutine;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.selects.SelectClause0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Forwards every {@link Job} call to the wrapped job.
 */
public abstract class DelegatingJob implements Job {
    /**
     * Set once in the constructor; every method reads it, and none replaces it.
     */
    public final Job delegate;

    /**
     * The wrapped job.
     */
    public DelegatingJob(Job job) {
        this.delegate = job;
    }

    @Override
    @Nullable
    public final Object join(@NotNull Continuation<? super Unit> continuation) {
        return this.delegate.join(continuation);
    }

    @Override
    @InternalCoroutinesApi
    @NotNull
    public final DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, @NotNull Function1<? super Throwable, Unit> handler) {
        // The handler is registered on the wrapped job, so it receives that job's completion
        // cause; disposing the returned handle unregisters it there.
        return this.delegate.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

    @Override
    public final void cancel(@Nullable CancellationException cancellationException) {
        this.delegate.cancel(cancellationException);
    }

    /**
     * Job's legacy cancel(Throwable) form, which Kotlin subclasses must also have: the cause is
     * passed on as the wrapped job's cancellation cause.
     */
    public boolean cancel(@Nullable Throwable cause) {
        // A CancellationException cause is passed on as is. Any other non-null cause is wrapped in
        // a new CancellationException whose message is cause.toString() and whose cause is the
        // original. A null cause stays null, which leaves the wrapped job to build its default
        // cancellation exception.
        CancellationException exception = cause instanceof CancellationException ? (CancellationException) cause : null;
        if (exception == null && cause != null) {
            exception = new CancellationException(cause.toString());
            exception.initCause(cause);
        }
        this.delegate.cancel(exception);
        // Returns true on every path, even when the wrapped job had already finished.
        return true;
    }

    @Override
    @InternalCoroutinesApi
    @NotNull
    public final CancellationException getCancellationException() {
        return this.delegate.getCancellationException();
    }

    @Override
    @InternalCoroutinesApi
    @NotNull
    public final ChildHandle attachChild(@NotNull ChildJob child) {
        // Children attach to the wrapped job, so their cancellation and completion are tied to it
        // rather than to this wrapper.
        return this.delegate.attachChild(child);
    }

    @Override
    @NotNull
    public final DisposableHandle invokeOnCompletion(@NotNull Function1<? super Throwable, Unit> handler) {
        return this.delegate.invokeOnCompletion(handler);
    }

    @Override
    public final <R> R fold(R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    @Nullable
    public final <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
        return this.delegate.get(key);
    }

    @Override
    @NotNull
    public final CoroutineContext.Key<?> getKey() {
        return this.delegate.getKey();
    }

    @Override
    @Nullable
    public final Job getParent() {
        return this.delegate.getParent();
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isCompleted() {
        return this.delegate.isCompleted();
    }

    @Override
    @NotNull
    public final Sequence<Job> getChildren() {
        return this.delegate.getChildren();
    }

    @Override
    @NotNull
    public final SelectClause0 getOnJoin() {
        return this.delegate.getOnJoin();
    }

    @Override
    @NotNull
    public final CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> key) {
        return this.delegate.minusKey(key);
    }

    @Override
    @NotNull
    public final CoroutineContext plus(@NotNull CoroutineContext coroutineContext) {
        return this.delegate.plus(coroutineContext);
    }

    @Override
    @NotNull
    public final Job plus(@NotNull Job other) {
        return this.delegate.plus(other);
    }

    @Override
    public final boolean start() {
        // Starts the wrapped job if it was created lazily; the result is true only when this call
        // is the one that started it.
        return this.delegate.start();
    }
}
