package com.torveria.duapp.libs.duapm2.task;

/**
 * Adds no start or stop logic of its own; it only supplies the task name "crash".
 */
public final class CrashMonitorTask extends ApmTask<Object> {

    @Override
    public final String getTaskName() {
        return "crash";
    }
}
