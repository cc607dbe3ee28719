/*
 * Gives monitoring tasks a common lifecycle. init stores the config, application, event sink and
 * listener. start and stop run the subclass hooks onStart and onStop under the instance lock and
 * flip the volatile started flag. A failure in a hook is reported rather than thrown, except
 * OutOfMemoryError, which is rethrown before the flag changes. After a start the listener receives
 * the task name, and subclasses send their results to the sink through reportEvent and check
 * isEnabled before doing work.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.app.Application;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import monitor.core.MetricCallback;
import monitor.core.ModuleListener;
import app.log2.AppLogger;
import app.apm.ApmErrors;

import com.torveria.duapp.libs.duapm2.TaskConfig;
import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

@SuppressWarnings("unchecked")
public abstract class ApmTask<T extends MainThreadInfo> {

    public ModuleListener listener;
    @NonNull
    public MetricCallback eventSink;
    public @NonNull Application application;
    public @NonNull TaskConfig config;

    public volatile boolean started;

    @CallSuper
    public synchronized void stop(Application app) {
        if (!started) {
            AppLogger.log("task of " + getTaskName() + " already stopped");
            return;
        }
        try {
            onStop();
        } catch (Exception ex) {
            ApmErrors.reportUnexpectedException(ex);
        } catch (Error error) {
            if (error instanceof OutOfMemoryError) {
                throw error;
            }
            ApmErrors.reportException("taskStopFailed_" + getTaskName(), error);
        }
        // The flag clears even when onStop reported a failure, so a later start runs onStart
        // again.
        started = false;
    }

    @CallSuper
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final synchronized void start() {
        if (started) {
            final String msg = "task of " + getTaskName() + " already started";
            AppLogger.defaultLogger.debug(msg);
            return;
        }
        try {
            onStart();
        } catch (Exception ex) {
            ApmErrors.reportWithTag("ApmTask", "start task failed", ex);
        } catch (Error error) {
            if (error instanceof OutOfMemoryError) {
                throw error;
            }
            ApmErrors.reportException("start task failed", error);
        }
        // started becomes true even when onStart failed, so a second start is ignored until stop
        // runs.
        started = true;
        // listener stays null until init runs, so a start before init skips the notification.
        if (listener != null) {
            listener.onModuleChanged(getTaskName());
        }
    }

    public synchronized void onStart() {
    }

    public synchronized void onStop() {
    }

    @CallSuper
    public synchronized void onConfigUpdate(TaskConfig config) {
        this.config = config;
    }

    public void init(@NonNull TaskConfig config, @NonNull Application app, @NonNull MetricCallback eventSink, @NonNull ModuleListener listener) {
        this.config = config;
        this.application = app;
        this.eventSink = eventSink;
        this.listener = listener;
    }

    public abstract String getTaskName();

    public final void reportEvent(MainThreadInfo event) {
        // eventSink is set only by init, so init must come before any report.
        eventSink.onInfoEvent(event);
    }

    public final boolean isEnabled() {
        // A null config, as before init, counts as disabled.
        return config != null && config.isEnable();
    }
}
