package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import lighting.ArrivalReminderConstants;
import lighting.TaskStateListener;

/**
 * Records the launch: when each launch task became ready, ran and how long, and the values of the
 * launch sections (such as the launch duration). Closed once the records are reported.
 */
public final class TaskMonitor {

    public static final TaskMonitor instance = new TaskMonitor();

    /**
     * Added to every launch task (TaskBootstrap); fills startGraphInfos.
     */
    public static final TaskStateListener listener = new Recorder();

    public final ConcurrentHashMap<String, ConcurrentHashMap<String, String>> sections = new ConcurrentHashMap<>();
    public final CopyOnWriteArrayList<StartGraphInfo> startGraphInfos = new CopyOnWriteArrayList<>();
    public volatile boolean closed;
    /**
     * Set when the app went to the background during the launch, which makes its times unusable.
     */
    public volatile boolean enteredBackground;

    public enum Section {
        APP_LAUNCHER("app_launcher");

        private final String section;

        Section(String section) {
            this.section = section;
        }

        public String getSection() {
            return section;
        }
    }

    public static final class StartGraphInfo {
        public String taskName;
        public long startTime;
        public long duration;
        public boolean mainThread;
        public String threadName;
        public long waitTime;
        public String processName;
    }

    private static final class Recorder implements TaskStateListener {
        @Override
        public void onTaskAdded(ArrivalReminderConstants task) {
        }

        @Override
        public void onTaskReady(ArrivalReminderConstants task) {
        }

        /**
         * Records the task from the time it became ready (its execute time) to its end.
         */
        @Override
        public void onTaskFinished(ArrivalReminderConstants task) {
            if (instance.closed) {
                return;
            }
            StartGraphInfo info = new StartGraphInfo();
            info.taskName = task.getId();
            info.startTime = task.getExecuteTime();
            info.duration = System.currentTimeMillis() - info.startTime;
            info.mainThread = Looper.myLooper() == Looper.getMainLooper();
            info.threadName = Thread.currentThread().getName();
            info.processName = "";
            instance.startGraphInfos.add(info);
        }

        @Override
        public void onTaskCancelled(ArrivalReminderConstants task) {
        }
    }
}
