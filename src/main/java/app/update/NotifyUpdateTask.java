/*
 * Runnable that passes a captured update to the request task's callback as onStart. It looks up
 * the listener at run time and skips the call when it is null.
 */
package app.update;

import com.torveria.duapp.libs.update.model.Update;

public final class NotifyUpdateTask implements Runnable {

    public final UpdateRequestTask task;
    public final Update update;

    public NotifyUpdateTask(UpdateRequestTask UpdateRequestTask, Update update) {
        this.task = UpdateRequestTask;
        this.update = update;
    }

    @Override
    public final void run() {
        UpdateCallback2 listener = task.listener;
        if (listener == null) {
            return;
        }
        listener.onStart(update);
    }
}
