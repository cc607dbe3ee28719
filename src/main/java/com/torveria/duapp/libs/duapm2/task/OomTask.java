/*
 * Installs an OOMCatcher as the process's default uncaught-exception handler, wrapping the
 * previous handler with an empty OOMCallback. If the current default is already an OOMCatcher,
 * nothing is installed, so repeated starts do not nest catchers.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.content.Context;

import com.torveria.duapp.libs.duapm2.api.oom.OOMCallback;
import com.torveria.duapp.libs.duapm2.api.oom.OOMCatcher;
import com.torveria.duapp.libs.duapm2.info.OomInfo;

@SuppressWarnings("ALL")
public final class OomTask extends ApmTask<OomInfo> {
    @Override
    public synchronized void onStart() {
        super.onStart();
        final Context context = application;
        OOMCallback callback = new OOMCallback() {
        };
        final Context appContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (oldHandler instanceof OOMCatcher) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new OOMCatcher(oldHandler, callback));
    }

    @Override
    public String getTaskName() {
        return "oom";
    }
}
