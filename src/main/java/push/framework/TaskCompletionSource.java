/*
 * Owns a PushTask and completes it exactly once, with either a result or an exception; whichever
 * of setResult or setException runs first wins, and later calls are ignored.
 */
package push.framework;

public final class TaskCompletionSource<TResult> {
    public final PushTask task;

    public TaskCompletionSource() {
        PushTask pushTask = new PushTask();
        this.task = pushTask;
    }

    public final void setException(Exception exception) {
        PushTask pushTask = this.task;
        synchronized (pushTask.lock) {
            if (!pushTask.completed) {
                pushTask.completed = true;
                pushTask.exception = exception;
                // Wakes threads waiting on the task's lock, then runs the listeners while still
                // holding the lock, so no addListener call can slip in between completion and
                // notification.
                pushTask.lock.notifyAll();
                pushTask.notifyListeners();
            }
            return;
        }
    }

    public final void setResult(TResult result) {
        PushTask pushTask = this.task;
        synchronized (pushTask.lock) {
            if (!pushTask.completed) {
                pushTask.completed = true;
                pushTask.result = result;
                pushTask.lock.notifyAll();
                pushTask.notifyListeners();
            }
            return;
        }
    }
}
