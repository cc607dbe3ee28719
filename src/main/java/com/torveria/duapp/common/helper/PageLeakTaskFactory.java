/*
 * Task factory that returns a new ActivityLeakTask for the name "pageLeak" and leaves every other
 * name to the parent factory; a null name throws, because equals is called on it.
 */
package com.torveria.duapp.common.helper;

import com.torveria.duapp.libs.duapm2.task.ApmTask;

import page.leak.ActivityLeakTask;
import monitor.core.TaskFactory;

public final class PageLeakTaskFactory extends TaskFactory {

    @Override
    public final ApmTask createTask(String param) {
        if (param.equals("pageLeak")) {
            return new ActivityLeakTask();
        }
        return super.createTask(param);
    }
}
