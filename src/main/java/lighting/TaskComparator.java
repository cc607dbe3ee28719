/*
 * Orders tasks by descending priority, then ascending execute time, so a sort puts the most
 * urgent, earliest task first; priorities 5 and 3 give -1, placing the 5 ahead.
 */
package lighting;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class TaskComparator {
    @JvmStatic
    public static int compare(@NotNull ArrivalReminderConstants task1,
                           @NotNull ArrivalReminderConstants task2) {
        if (task1.getPriority() < task2.getPriority()) {
            return 1;
        } else if (task1.getPriority() > task2.getPriority()) {
            return -1;
        } else if (task1.getExecuteTime() < task2.getExecuteTime()) {
            return -1;
        } else {
            return task1.getExecuteTime() <= task2.getExecuteTime() ? 0 : 1;
        }
    }

}
