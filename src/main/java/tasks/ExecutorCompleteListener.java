package tasks;

import java.util.concurrent.Executor;

/** Hands a completed task to its callback on the given executor, unless cancelled first. */
public final class ExecutorCompleteListener<TResult> implements CancellableTask<TResult> {
    private final Executor executor;
    private final Object lock = new Object();
    private OnCompleteListener<TResult> callback;

    public ExecutorCompleteListener(Executor executor, OnCompleteListener<TResult> callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task2<TResult> task) {
        executor.execute(() -> {
            OnCompleteListener<TResult> current;
            synchronized (lock) {
                current = callback;
            }
            if (current != null) {
                current.onComplete(task);
            }
        });
    }

    @Override
    public void cancel() {
        synchronized (lock) {
            callback = null;
        }
    }
}
