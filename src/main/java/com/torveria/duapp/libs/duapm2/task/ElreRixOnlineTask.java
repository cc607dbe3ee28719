package com.torveria.duapp.libs.duapm2.task;

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

/**
 * Module "elreRixOnline": a monitor whose collector the tree does not hold (what it measures is not known
 * from its callers); it takes part in the task life cycle and reports nothing.
 */
public final class ElreRixOnlineTask extends ApmTask<MainThreadInfo> {
    @Override
    public String getTaskName() {
        return "elreRixOnline";
    }
}
