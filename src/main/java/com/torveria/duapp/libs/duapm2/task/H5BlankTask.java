package com.torveria.duapp.libs.duapm2.task;

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

/**
 * Module "h5blank_v3": one shared instance, like WhiteScreenMonitor ("h5blank_v2"). What it
 * watched is not in the tree: it takes part in the task life cycle and collects nothing.
 */
public final class H5BlankTask extends ApmTask<MainThreadInfo> {
    public static final H5BlankTask INSTANCE = new H5BlankTask();

    @Override
    public String getTaskName() {
        return "h5blank_v3";
    }
}
