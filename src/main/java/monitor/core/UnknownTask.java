/*
 * ApmTask placeholder that reports, as its task name, only the name it was created with.
 */
package monitor.core;

import com.torveria.duapp.libs.duapm2.task.ApmTask;

public final class UnknownTask extends ApmTask {
    public final String taskName;

    public UnknownTask(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public final String getTaskName() {
        return taskName;
    }
}
