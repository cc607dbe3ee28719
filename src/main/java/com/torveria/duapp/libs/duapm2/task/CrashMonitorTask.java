/*
 * Supplies only the task name "crash"; all other behaviour comes from ApmTask.
 */
package com.torveria.duapp.libs.duapm2.task;

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

public final class CrashMonitorTask extends ApmTask<MainThreadInfo> {

    @Override
    public final String getTaskName() {
        return "crash";
    }
}
