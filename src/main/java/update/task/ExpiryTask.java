/*
 * On each timer run, copies the manager's tasks into a reused list and passes each to
 * TaskManager.expire with a cutoff time; any exception silently ends that run.
 */
package update.task;

import java.util.ArrayList;
import java.util.TimerTask;

public final class ExpiryTask extends TimerTask {

    public final TaskManager owner;
    public final ArrayList<UpdateTask> pending = new ArrayList<>();

    public ExpiryTask(TaskManager taskManager) {
        this.owner = taskManager;
    }

    @Override
    public final void run() {
        TaskManager taskManager = this.owner;
        ArrayList<UpdateTask> pending = this.pending;
        pending.clear();
        try {
            pending.addAll(taskManager.getTasks());
            // Cutoff time: tasks older than this are expired
            long now = System.currentTimeMillis() - taskManager.expiryFactor * 1500;

            // With expiryFactor 4, the cutoff is 4 × 1500 = 6000 ms before now.
            for (UpdateTask updateTask : pending) {
                TaskManager.expire(taskManager, updateTask, now);
            }
        } catch (Exception ignored) {
        }
        pending.clear();
    }
}
