/*
 * Keeps ALAspect enabled while the task runs: it is turned on after onStart and off after onStop.
 */
package com.torveria.duapp.libs.duapm2.task;

import com.torveria.duapp.libs.duapm2.aop.ALAspect;
import com.torveria.duapp.libs.duapm2.info.PageLifeCycleInfo;

public final class PageLifeCycleTask extends ApmTask<PageLifeCycleInfo> {

    @Override
    public String getTaskName() {
        return "pageLifeCycle";
    }

    @Override
    public void onStart() {
        super.onStart();
        ALAspect.setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ALAspect.setEnabled(false);
    }
}
