/*
 * Holds a concurrent queue of render tasks, a volatile current task and a running flag, and
 * reports errors through the shared event tracker.
 */
package com.torveria.duapp.hawk.render.task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import action.AppLogBridge;
import action.EventTracker;
import action.EventTrackerHolder;

public final class InstructionTaskExecutor {
    public volatile boolean running;

    @NotNull
    public final ConcurrentLinkedQueue<RenderTask> queue = new ConcurrentLinkedQueue<>();

    @Nullable
    public volatile RenderTask currentTask;


    public static void reportError(String errorCode, Exception e) {
        // The errorCode argument becomes a prefix of errorMsg, while the errorCode entry is always
        // "13". Nothing is sent when no tracker is installed.
        Map params = new HashMap<String, String>();
        params.put("errorCode", "13");
        String prefix = errorCode + ": ";
        String message = e.getMessage();
        params.put("errorMsg", prefix + (message == null ? "" : message));
        EventTracker eventTracker = EventTrackerHolder.tracker;
        if (eventTracker != null) {
            eventTracker.reportEvent("hawkError", params);
        }
    }

    public final void enqueue(@NotNull RenderTask task) {
        this.queue.offer(task);
        // The logged size counts queued tasks plus the current one. For example, two queued tasks
        // (the new one included) behind a running task log 3.
        AppLogBridge.logDebug( "InstructionTaskExecutorNew", "添加任务 " + task.getName() + ", 队列大小: " + (this.queue.size() + (this.currentTask != null ? 1 : 0)));
    }

}
