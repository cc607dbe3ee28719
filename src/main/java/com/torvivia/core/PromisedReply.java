package com.torvivia.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A reply that the IM client hands back before the server has answered: it settles once, with a
 * result or an exception, and runs the callbacks chained on it with thenApply (at once when it
 * has already settled). A callback may return a further reply, whose outcome the chained reply
 * then takes; a callback that throws rejects the chained reply.
 */
public class PromisedReply<T> {

    private enum State { WAITING, RESOLVED, REJECTED }

    private State state = State.WAITING;
    private T result;
    private Exception exception;
    private final List<Chained<T>> chained = new ArrayList<>();

    public PromisedReply() {
    }

    public PromisedReply(T result) {
        this.state = State.RESOLVED;
        this.result = result;
    }

    public PromisedReply(Exception err) {
        this.state = State.REJECTED;
        this.exception = err;
    }

    public PromisedReply<T> thenApply(SuccessCallback<T> success, FailureCallback<T> failure) {
        Chained<T> next = new Chained<>(success, failure);
        State now;
        synchronized (this) {
            now = state;
            if (now == State.WAITING) {
                chained.add(next);
            }
        }
        if (now == State.RESOLVED) {
            next.onResolved(result);
        } else if (now == State.REJECTED) {
            next.onRejected(exception);
        }
        return next.reply;
    }

    public void resolve(T value) throws Exception {
        List<Chained<T>> waiting = settle(State.RESOLVED, value, null);
        for (Chained<T> next : waiting) {
            next.onResolved(value);
        }
    }

    public void reject(Exception err) throws Exception {
        List<Chained<T>> waiting = settle(State.REJECTED, null, err);
        for (Chained<T> next : waiting) {
            next.onRejected(err);
        }
    }

    public synchronized boolean isDone() {
        return state != State.WAITING;
    }

    private synchronized List<Chained<T>> settle(State to, T value, Exception err) throws Exception {
        if (state != State.WAITING) {
            throw new IllegalStateException("Promise already settled");
        }
        state = to;
        result = value;
        exception = err;
        List<Chained<T>> waiting = new ArrayList<>(chained);
        chained.clear();
        return waiting;
    }

    /** Runs on success; returns the reply that the chained reply follows, or null to pass the result on. */
    public abstract static class SuccessCallback<T> {
        public abstract PromisedReply<T> onSuccess(T result) throws Exception;
    }

    /** Runs on failure; returns the reply that the chained reply follows, or null to resolve it with null. */
    public abstract static class FailureCallback<T> {
        public abstract PromisedReply<T> onFailure(Exception err) throws Exception;
    }

    private static final class Chained<T> {
        final SuccessCallback<T> success;
        final FailureCallback<T> failure;
        final PromisedReply<T> reply = new PromisedReply<>();

        Chained(SuccessCallback<T> success, FailureCallback<T> failure) {
            this.success = success;
            this.failure = failure;
        }

        void onResolved(T value) {
            try {
                if (success == null) {
                    reply.resolve(value);
                    return;
                }
                follow(success.onSuccess(value), value);
            } catch (Exception e) {
                settleQuietly(e);
            }
        }

        void onRejected(Exception err) {
            try {
                if (failure == null) {
                    reply.reject(err);
                    return;
                }
                follow(failure.onFailure(err), null);
            } catch (Exception e) {
                settleQuietly(e);
            }
        }

        private void follow(PromisedReply<T> next, T fallback) throws Exception {
            if (next == null) {
                reply.resolve(fallback);
                return;
            }
            next.thenApply(new SuccessCallback<T>() {
                @Override
                public PromisedReply<T> onSuccess(T value) throws Exception {
                    reply.resolve(value);
                    return null;
                }
            }, new FailureCallback<T>() {
                @Override
                public PromisedReply<T> onFailure(Exception err) throws Exception {
                    reply.reject(err);
                    return null;
                }
            });
        }

        private void settleQuietly(Exception e) {
            try {
                reply.reject(e);
            } catch (Exception ignored) {
                // Already settled by the callback itself.
            }
        }
    }
}
