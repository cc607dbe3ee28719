/*
 * Holds per-task bookkeeping for the scheduler: the task, its dependency names, a waiting flag and
 * a timestamp per state.
 */
package lighting;

import android.util.SparseArray;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class TaskRecord {
    @NotNull
    public final SparseArray<Long> stateTimes;

    @NotNull
    public final Set<String> dependNames;

    @NotNull
    public String tag;

    public boolean isWaiting;

    @NotNull
    public ArrivalReminderConstants task;

    public TaskRecord(@NotNull ArrivalReminderConstants task) {
        super();

        this.tag = "";
        this.stateTimes = new SparseArray<Long>();
        // States 1 to 3 start at -1, meaning no time recorded yet, until recordState stores the
        // current millis.
        this.stateTimes.put(1, -1L);
        this.stateTimes.put(2, -1L);
        this.stateTimes.put(3, -1L);

        this.task = task;
        this.dependNames = task.getDependTaskName();
    }
}
