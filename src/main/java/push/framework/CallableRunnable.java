/*
 * Runs a callable and hands its outcome to a TaskCompletionSource: a returned value completes the
 * source's task as its result, and any thrown Exception completes it as a failure.
 */
package push.framework;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
    public final TaskCompletionSource source;
    public final Callable callable;

    public CallableRunnable(TaskCompletionSource source, TaskCallable callable) {
        this.source = source;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.source.setResult(this.callable.call());
        } catch (Exception exception) {
            this.source.setException(exception);
        }
    }
}
