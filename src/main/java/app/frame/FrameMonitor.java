/*
 * Tracks frames per activity. addActivity creates an ActivityFrameCollector and a JankTracker for
 * the activity's window, schedules an ActionRunnable built around the collector on the shared
 * scheduler every refreshIntervalMillis, and stores the tracker and the future by activity. The
 * collector keeps each frame it receives, and jank frames also go to a FrameDispatchTask on the
 * scheduler, which passes them to the listeners. removeActivity undoes these steps: it disables
 * the reporter, detaches the scroll hooks, cancels the periodic run and drops the map entries.
 */
package app.frame;

import app.apm.ApmErrors;
import app.apm.core.ApmThreads;
import app.apm.frame.FrameMetricsHolder;
import app.apm.frame.JankTracker;

import android.app.Activity;
import android.view.Window;

import androidx.annotation.MainThread;
import androidx.annotation.RestrictTo;

import com.torveria.duapp.libs.duapm2.metrics.frame.FrameData;
import com.torveria.duapp.modules.du_mall_account.ui.ActionRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 对外负责管理 Activity 的生命周期（添加/移除）以及统一的监听器集合；
 * 每个 Activity 对应一个 {@link ActivityFrameCollector}；
 * 卡顿帧的 listener 回调在 {@link #scheduler} 中执行。
 */
public final class FrameMonitor {

    @NotNull
    public static final FrameMonitor INSTANCE = new FrameMonitor();
    /**
     * Holds every activity passed to addActivity, including ones without a window. removeActivity
     * only cleans up activities still in this list.
     */
    @NotNull
    public static final ArrayList activities = new ArrayList();
    /**
     * Keyed by activity, with entries only for activities that had a window when added; the same
     * holds for refreshTasks.
     */
    @NotNull
    public static final LinkedHashMap activityMonitors = new LinkedHashMap();
    @NotNull
    public static final LinkedHashMap refreshTasks = new LinkedHashMap();
    @NotNull
    public static final ConcurrentHashMap<String, String> reportTags = new ConcurrentHashMap<>();
    /**
     * Read when an activity is added, so a change affects only activities added later. The default
     * runs each collector task once every 1000 ms.
     */
    public static long refreshIntervalMillis = 1000L;
    /**
     * Passed to each new JankTracker, so a change affects only trackers created later.
     */
    public static boolean collectEnabled = true;
    @NotNull
    public static ScheduledExecutorService scheduler;
    @NotNull
    public static final ArrayList listeners;

    /**
     * Adding a listener that is already registered does nothing.
     */
    public final synchronized void addListener(@NotNull FrameListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    @MainThread
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final synchronized void addActivity(@NotNull Activity activity) {
        // The activity is listed before the window check, so removeActivity still matches an
        // activity that has no window.
        activities.add(activity);
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        ActivityFrameCollector activityFrameCollector = new ActivityFrameCollector(activity);
        JankTracker jankTracker = new JankTracker(activity
            .getWindow(), collectEnabled, scheduler, activityFrameCollector);
        // The first run has no delay, and later runs repeat at the interval.
        ScheduledFuture submit = scheduler.scheduleAtFixedRate(new ActionRunnable(activityFrameCollector, 1), 0, refreshIntervalMillis, TimeUnit.MILLISECONDS);
        refreshTasks.put(activity, submit);
        activityMonitors.put(activity, jankTracker);
        jankTracker.reporter.setEnabled(true);
    }

    @MainThread
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final synchronized void removeActivity(@NotNull Activity activity) {
        // Does nothing for an activity that was never added or was already removed, so a repeated
        // call has no effect.
        if (activities.remove(activity)) {
            JankTracker jankTracker = (JankTracker) activityMonitors.get(activity);
            if (jankTracker != null) {
                jankTracker.reporter.setEnabled(false);
            }

            JankTracker tracker = (JankTracker) activityMonitors.get(activity);
            if (tracker != null) {
                if (tracker.scrollListener != null) {
                    tracker.window.getDecorView()
                        .getViewTreeObserver()
                        .removeOnScrollChangedListener(tracker.scrollListener);
                }

                if (tracker.scrollRunnable != null) {
                    tracker.handler.removeCallbacks(tracker.scrollRunnable);
                }
            }

            activityMonitors.remove(activity);
            ScheduledFuture future = (ScheduledFuture) refreshTasks.get(activity);
            if (future != null) {
                // cancel(true) may interrupt a run that is already in progress.
                future.cancel(true);
            }

            refreshTasks.remove(activity);
        }
    }

    static {
        scheduler = ApmThreads.getScheduledExecutor();
        listeners = new ArrayList();
    }

    /**
     * Collects the frames of one activity in a synchronized list; nothing shown here clears it.
     */
    public static final class ActivityFrameCollector implements JankTracker.FrameDataListener {

        @NotNull
        public final Activity activity;
        @NotNull
        public final WeakReference<Activity> activityRef;
        @NotNull
        public final List<FrameData> frames;
        @Nullable
        public FrameMetricsHolder.ScrollState2 currentSample;
        public int refreshRate;

        public ActivityFrameCollector(@NotNull Activity activity) {
            this.activity = activity;
            this.activityRef = new WeakReference<>(activity);
            this.frames = Collections.synchronizedList(new ArrayList<>());
            this.refreshRate = 60;

            try {
                // If reading the display rate throws, 60 is kept. The float rate is truncated, so
                // 59.94 Hz gives 59.
                this.refreshRate = (int) activity.getWindow().getWindowManager().getDefaultDisplay().getRefreshRate();
            } catch (Exception e) {
                ApmErrors.reportWithTag("FrameAggregator", "notifyAndReset", e);
            }

        }

        @Override
        public final void onFrameData(@NotNull FrameData frame) {
            this.frames.add(frame);
            // Only jank frames are dispatched, each on the scheduler with the wall-clock time of
            // its arrival.
            if (frame.isJank()) {
                long timestamp = System.currentTimeMillis();
                scheduler.execute(new FrameDispatchTask(this, timestamp, frame));
            }

        }
    }

}
