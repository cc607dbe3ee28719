package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * The task that TaskCompletionSource completes: its result or exception is set once, under lock,
 * and each listener added before or after completion hears of it once.
 */
public final class TaskImpl<TResult> extends Task2<TResult> {
    public final Object lock = new Object();
    public boolean complete;
    public volatile boolean canceled;
    public TResult result;
    public Exception exception;
    public final List<CancellableTask<TResult>> listeners = new ArrayList<>();

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Adds a listener; a complete task hands itself to it at once. */
    public TaskImpl<TResult> addListener(CancellableTask<TResult> listener) {
        boolean done;
        synchronized (lock) {
            done = complete;
            if (!done) {
                listeners.add(listener);
            }
        }
        if (done) {
            listener.onComplete(this);
        }
        return this;
    }

    /** Hands the complete task to each waiting listener, once; an incomplete task keeps them. */
    public void notifyListeners() {
        List<CancellableTask<TResult>> pending;
        synchronized (lock) {
            if (!complete) {
                return;
            }
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CancellableTask<TResult> listener : pending) {
            listener.onComplete(this);
        }
    }
}
