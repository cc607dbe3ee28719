/*
 * Runnable that calls onComplete on the request task's update callback, which it reads at run
 * time, and does nothing if none is set.
 */
package app.update;


public final class NotifyFinishTask implements Runnable {

    public final UpdateRequestTask task;

    public NotifyFinishTask(UpdateRequestTask UpdateRequestTask) {
        this.task = UpdateRequestTask;
    }

    @Override
    public final void run() {
        UpdateCallback2 listener = task.listener;
        if (listener == null) {
            return;
        }
        listener.onComplete();
    }
}
