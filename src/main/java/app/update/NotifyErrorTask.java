/*
 * Runnable that passes a stored error to the request task's update callback as onError. It does
 * nothing if the task has no listener when it runs.
 */
package app.update;


public final class NotifyErrorTask implements Runnable {

    public final UpdateRequestTask task;
    public final Throwable e;

    public NotifyErrorTask(UpdateRequestTask UpdateRequestTask, Throwable e) {
        this.task = UpdateRequestTask;
        this.e = e;
    }

    @Override
    public final void run() {
        UpdateCallback2 listener = task.listener;
        if (listener == null) {
            return;
        }
        listener.onError(e);
    }
}
