/*
 * Runnable that forwards a finished PushTask to the adapter's OnCompleteListener under the
 * adapter's lock, doing nothing when that listener is null.
 */
package push.framework;

public final class ListenerNotifier implements Runnable {
    public final SynchronizedListenerAdapter owner;
    public final PushTask task;

    public ListenerNotifier(SynchronizedListenerAdapter owner, PushTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null)
                this.owner.listener.onComplete(this.task);
            return;
        }
    }
}
