/*
 * Receives a callback, with the task, for each of four task events: added, ready, finished and
 * cancelled.
 */
package lighting;

import org.jetbrains.annotations.NotNull;

public interface TaskStateListener {
    void onTaskAdded(@NotNull ArrivalReminderConstants Task);
    void onTaskReady(@NotNull ArrivalReminderConstants Task);
    void onTaskFinished(@NotNull ArrivalReminderConstants Task);
    void onTaskCancelled(@NotNull ArrivalReminderConstants Task);
}
