/*
 * Adapts an OnCompleteListener to the listener type that PushTask notifies, calling it under its
 * own lock so that completions from different threads reach it one at a time.
 */
package push.framework;


public final class SynchronizedListenerAdapter<TResult> implements BankCardVerifyCodeListener<TResult> {
    public final Object lock = new Object();
    public final OnCompleteListener<TResult> listener;

    public SynchronizedListenerAdapter(OnCompleteListener<TResult> listener) {
        this.listener = listener;
    }

    @Override
    public final void onTaskComplete(PushTask task) {
        synchronized (this.lock) {
            if (this.listener != null)
                this.listener.onComplete(task);
        }
    }
}
