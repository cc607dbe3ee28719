package lighting;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a task id to its task. It must never return null.
 */
public interface TaskProvider {
    /**
     * @param id taskId
     * @return Task
     */
    @NotNull
    ArrivalReminderConstants findTask(@NotNull String id);
}
