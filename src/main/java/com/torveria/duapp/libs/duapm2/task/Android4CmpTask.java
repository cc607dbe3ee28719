package com.torveria.duapp.libs.duapm2.task;

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

/**
 * Module "android4cmp": a monitor whose collector the tree does not hold (what it measures is not known
 * from its callers); it takes part in the task life cycle and reports nothing.
 */
public final class Android4CmpTask extends ApmTask<MainThreadInfo> {
    @Override
    public String getTaskName() {
        return "android4cmp";
    }
}
