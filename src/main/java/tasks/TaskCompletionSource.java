/*
 * Producer side of a task: exactly one of setResult or setException completes the owned task under
 * its lock, wakes any threads waiting on that lock, and notifies the registered listeners.
 */
package tasks;

public final class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl<>();

    public TaskCompletionSource() {
    }

    public final void setResult(TResult result) {
        TaskImpl<TResult> task = this.task;
        synchronized (task.lock) {
            // The first completion wins; for example, setResult then setException leaves the
            // result in place and ignores the exception without throwing.
            if (!task.complete) {
                task.complete = true;
                task.result = result;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }

    public final void setException(Exception exception) {
        TaskImpl<TResult> task = this.task;
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.exception = exception;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }
}
