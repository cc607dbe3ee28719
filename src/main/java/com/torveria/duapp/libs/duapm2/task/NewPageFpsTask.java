/*
 * Receives frame timings for started activities from the FrameMonitor singleton and reports two
 * events. frameJank is sent for a single very slow frame, with a flame-graph slice. pageFps is
 * sent for each frame batch, with an fps figure and jank-bucket counts. init reads the global and
 * per-page upload rates, forces full collection on white-listed devices, and configures the
 * monitor. It then registers this task both as a frame listener and for activity lifecycle
 * callbacks. The lifecycle callbacks add activities to the monitor on start and remove them on
 * stop, and onActivityCreated resets the per-page batch counter.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;

import com.torveria.duapp.libs.duapm2.MetricEvent;
import com.torveria.duapp.libs.duapm2.TaskConfig;
import com.torveria.duapp.libs.duapm2.metrics.frame.FrameData;
import com.torveria.duapp.libs.duapm2.metrics.frame.FrameDataApi24;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import app.apm.ApmErrors;
import app.appstate.AppStateMonitor;
import app.apm2.ApmClient;
import monitor.core.MetricCallback;
import monitor.core.ModuleListener;
import app.frame.FrameListener;
import app.frame.FrameMonitor;
import frame.FrameSubscriber;
import app.apm.model.TimedMessage;
import app.monitor.ActivityLifecycleAdapter;
import app.monitor.FragmentResolver;
import app.monitor.JavaStackSampler;
import app.apm.core.ApmThreads;

public final class NewPageFpsTask extends ApmTask implements FrameListener {
    public FrameMonitor fpsMonitor;
    /**
     * When true, FrameMonitor collects scrolling state and pageFps events carry an isScrolling
     * tag.
     */
    public boolean detectScrolling;

    // pageFps batches seen since the last activity was created
    public int activityCounter;

    /**
     * These defaults are replaced in init, whose own defaults are 0.01 for every rate and 300 for
     * maxFramesPerPage.
     */
    public float fpsUploadRate = 0.01f;
    public float scrollingFpsUploadRate = 0.1f;

    public float frameJankUploadRate = 0.2f;

    /**
     * Compared with activityCounter, so it limits pageFps batches per activity creation, not
     * single frames.
     */
    public int maxFramesPerPage = 180;

    @Keep
    public static class PageFpsRateConfig {
        private double fpsUploadRate;
        private double scrollingFpsUploadRate;

        private PageFpsRateConfig() {}
    }

    /**
     * Keyed by the names in the pageFpsRate JSON; onFrameBatch looks up the activity's canonical
     * name, then the fragment's, then rnCurPage.
     */
    public final HashMap<String, PageFpsRateConfig> pageRateConfigs = new HashMap<>();

    @Override
    @NonNull
    public String getTaskName() {
        return "fps_v4";
    }

    public final Random random = new Random();

    @Override
    public void init(@NonNull TaskConfig config,
                     @NonNull Application application,
                     @NonNull MetricCallback callback,
                     @NonNull ModuleListener moduleListener) {
        super.init(config, application, callback, moduleListener);

        fpsUploadRate = config.getExtraFloat("fpsUploadRate", 0.01f);
        scrollingFpsUploadRate = config.getExtraFloat("scrollingFpsUploadRate", 0.01f);
        frameJankUploadRate = config.getExtraFloat("frameJankUploadRate", 0.01f);
        maxFramesPerPage = config.getExtraInt("maxCollectFrameCountPeerPage", 300);
        // Scrolling detection turns on when the config value exceeds the sample rate; the default
        // of 0 leaves it off.
        detectScrolling = config.getExtraFloat("detectScrollEnable", 0f) > ApmClient.getInstance().getSampleRate();

        JSONObject pageFpsRate = config.getExtraJsonObject("pageFpsRate");
        if (pageFpsRate != null) {
            for (Iterator<String> it = pageFpsRate.keys(); it.hasNext(); ) {
                String key = it.next();
                JSONObject pageRate = pageFpsRate.optJSONObject(key);
                // Entries whose value is not a JSON object are skipped.
                if (pageRate == null) {
                    continue;
                }

                PageFpsRateConfig c = new PageFpsRateConfig();
                // optDouble returns NaN for a missing key, and NaN is never greater than the
                // random draw, so an absent rate never submits.
                c.fpsUploadRate = pageRate.optDouble("fpsUploadRate");
                c.scrollingFpsUploadRate = pageRate.optDouble("scrollingFpsUploadRate");

                pageRateConfigs.put(key, c);
            }
        }

        // A rate of 1 always submits, because the random draw is always below 1.
        if (this.config.isWhiteDevice()) {
            fpsUploadRate = 1f;
            scrollingFpsUploadRate = 1f;
            frameJankUploadRate = 1f;
            maxFramesPerPage = 1800;
            detectScrolling = true;
        }

        FrameMonitor monitor = FrameMonitor.INSTANCE;
        fpsMonitor = monitor;
        ScheduledExecutorService executor = ApmThreads.getScheduledExecutor();
        synchronized (monitor) {
            // The monitor refreshes every 1000 ms, collects scrolling state only when
            // detectScrolling is on, and runs on the shared APM scheduled executor.
            FrameMonitor.refreshIntervalMillis = 1000L;
            FrameMonitor.collectEnabled = detectScrolling;
            FrameMonitor.scheduler = executor;
        }
        monitor.addListener(this);

        AppStateMonitor.INSTANCE.addLifecycleCallbacks(activityLifecycleCallbacks);
    }

    @SuppressWarnings("unused")
    public final ArrayList<FrameSubscriber> listeners = new ArrayList<>();

    @Override
    @WorkerThread
    public void onFrame(@NonNull WeakReference<Activity> activityRef,
                        int refreshRate,
                        long nowTimeMs,
                        @NonNull FrameData data) {
        // Jank checks are sampled: with a rate of 0.2, only draws below 0.2 go on.
        if (frameJankUploadRate <= random.nextFloat()) {
            return;
        }

        // Only FrameDataApi24 supplies the CPU frame duration used below.
        FrameDataApi24 frameData = (data instanceof FrameDataApi24) ? (FrameDataApi24) data : null;
        if (frameData == null) {
            return;
        }

        long frameDuration = frameData.getFrameDurationCpuNanos();
        // The threshold is ten frame intervals: at 60 Hz one interval is 16,666,666 ns, so frames
        // over about 166.7 ms qualify; the stack sampler must be running to supply the slice.
        if (frameDuration > 10L * (1000L * 1000L * 1000L / refreshRate)
                && JavaStackSampler.running) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            MetricEvent event = new MetricEvent("frameJank");
            event.setTag("pageName", activity.getClass().getCanonicalName());
            event.setTag("refreshRate", refreshRate);
            event.setMetric("frameDuration", frameDuration);

            // frameDuration is converted from nanoseconds to milliseconds, so the slice covers the
            // frame's span ending now.
            TimedMessage snapshot = JavaStackSampler.buildFlameSlice(nowTimeMs - frameDuration / 1000L / 1000L, nowTimeMs);
            // The visible fragment is looked up only while the activity is alive.
            if (!activity.isDestroyed()) {
                Fragment fragment = FragmentResolver.getVisibleFragment();
                if (fragment != null) {
                    String canonicalName = fragment.getClass().getCanonicalName();
                    event.setTag("mainFragment", canonicalName);
                }
            }

            // The flame graph is attached only when the slice has text.
            if (snapshot.message != null && snapshot.message.length() > 0) {
                event.setProperty("compressedFlameGraph", snapshot.message);
            }
            event.setExtra("frameData", data);
            ApmClient.getInstance().reportEvent(event);
        }
    }

    @SuppressWarnings("OverlyNestedMethod")
    @Override
    @WorkerThread
    public void onFrameBatch(@NonNull WeakReference<Activity> activityRef, int refreshRate,
                             @NonNull List<? extends FrameData> frames, boolean isScrolling, @NonNull Map<String, String> customTags) {
        if (frames.size() == 0) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        String mainFragment = null;
        Fragment visibleFragment = FragmentResolver.getVisibleFragment();
        if (visibleFragment != null) {
            mainFragment = visibleFragment.getClass().getCanonicalName();
        }

        // Example: at 60 Hz the target interval is 16,666,666 ns.
        long TARGET_FRAME_INTERVAL_NANOS = 1000L * 1000L * 1000L / refreshRate;
        int totalFrames = 0;
        int normalFrames = 0;
        long delayFrameTotalDuration = 0L;
        int lightJankFrames = 0;
        int middleJankFrames = 0;
        int highJankFrames = 0;
        int heavyJankFrames = 0;
        int frozenJankFrames = 0;
        long frameDuration;
        for (FrameData f : frames) {
            frameDuration = f.getFrameDurationUiNanos();

            totalFrames++;
            // Only frames over 1.5 intervals add their excess; a 60 ms frame at 60 Hz adds about
            // 43.3 ms.
            if (frameDuration > 1.5 * TARGET_FRAME_INTERVAL_NANOS) {
                delayFrameTotalDuration += frameDuration - TARGET_FRAME_INTERVAL_NANOS;
            }

            // The buckets exclude each other and are checked from worst to best; the frozen
            // cut-off is a fixed 700 ms at any refresh rate. Frames between one and three
            // intervals count only in totalFrames.
            if (frameDuration > 700L * 1000L * 1000L) {
                frozenJankFrames++;
            } else if (frameDuration > 24 * TARGET_FRAME_INTERVAL_NANOS) {
                heavyJankFrames++;
            } else if (frameDuration > 10 * TARGET_FRAME_INTERVAL_NANOS) {
                highJankFrames++;
            } else if (frameDuration > 5 * TARGET_FRAME_INTERVAL_NANOS) {
                middleJankFrames++;
            } else if (frameDuration > 3 * TARGET_FRAME_INTERVAL_NANOS) {
                lightJankFrames++;
            } else if (frameDuration <= TARGET_FRAME_INTERVAL_NANOS) {
                normalFrames++;
            }
        }
        // fps is the refresh rate minus the whole intervals lost to delay. Example: 100 ms of
        // excess at 60 Hz is 6 intervals, giving 54. The result is kept within 0 to refreshRate.
        int fps = Math.max(0, refreshRate - (int) (delayFrameTotalDuration / TARGET_FRAME_INTERVAL_NANOS));
        if (fps > refreshRate) {
            fps = refreshRate;
        }
        if (fps < 0) {
            fps = 0;
        }

        MetricEvent event = new MetricEvent("pageFps");
        if (mainFragment != null) {
            event.setTag("mainFragment", mainFragment);
        }
        String activityName = activity.getClass().getCanonicalName();
        event.setTag("activityName", activityName);

        if (detectScrolling) {
            event.setTag("isScrolling", isScrolling ? 1 : 0);
        }

        event.setTag("refreshRate", refreshRate);
        int tagSize = customTags.size();
        if (tagSize > 0) {
            Set<Map.Entry<String, String>> entries = customTags.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                event.setTag(entry.getKey(), entry.getValue());
            }
        }

        event.setMetric("totalFrames", totalFrames);
        event.setMetric("fps", fps);
        event.setProperty("delayFrameTotalDuration", delayFrameTotalDuration);
        event.setMetric("frozenJankFrames", frozenJankFrames);
        event.setMetric("heavyJankFrames", heavyJankFrames);
        event.setMetric("highJankFrames", highJankFrames);
        event.setMetric("middleJankFrames", middleJankFrames);
        event.setMetric("lightJankFrames", lightJankFrames);
        event.setMetric("normalFrames", normalFrames);

        // Used below as the last per-page rate key.
        String rnCurPage = customTags.get("rnCurPage");

        // This counts every batch, whether or not it is reported.
        activityCounter++;

        final ArrayList<FrameSubscriber> listeners = this.listeners;
        int length;
        FrameSubscriber[] array = new FrameSubscriber[length = listeners.size()];
        listeners.toArray(array);
        if (length > 0) {
            // dispatching to a registered subscriber is unsupported and fails
            throw new NullPointerException();
        }

        boolean willSubmit;
        float r;
        // One draw serves both the global check and every per-page check below.
        r = random.nextFloat();
        if (isScrolling) {
            // A scrolling batch submits when the rate is at least r; a non-scrolling one submits
            // only when the rate is strictly above r. Example: at 0.01 a non-scrolling batch
            // submits when r is below 0.01.
            willSubmit = !(scrollingFpsUploadRate < r);
        } else {
            willSubmit = !(fpsUploadRate <= r);
        }

        if (!willSubmit) {
            // Per-page rates are consulted only after the global check fails, so they can add
            // reports but never remove them; the first page config that passes wins.
            PageFpsRateConfig pageRateConfig = pageRateConfigs.get(activityName);
            if (pageRateConfig != null) {
                if (isScrolling) {
                    willSubmit = pageRateConfig.scrollingFpsUploadRate > r;
                } else {
                    willSubmit = pageRateConfig.fpsUploadRate > r;
                }
            }

            if (!willSubmit && mainFragment != null) {
                pageRateConfig = pageRateConfigs.get(mainFragment);
                if (pageRateConfig != null) {
                    if (isScrolling) {
                        willSubmit = pageRateConfig.scrollingFpsUploadRate > r;
                    } else {
                        willSubmit = pageRateConfig.fpsUploadRate > r;
                    }
                }
            }

            if (!willSubmit && rnCurPage != null) {
                pageRateConfig = pageRateConfigs.get(rnCurPage);
                if (pageRateConfig != null) {
                    if (isScrolling) {
                        willSubmit = pageRateConfig.scrollingFpsUploadRate > r;
                    } else {
                        willSubmit = pageRateConfig.fpsUploadRate > r;
                    }
                }
            }
        }

        // After maxFramesPerPage batches since the last onActivityCreated, nothing more is
        // reported for the page.
        if (willSubmit && activityCounter > maxFramesPerPage) {
            willSubmit = false;
        }

        if (willSubmit) {
            ApmClient.getInstance().reportEvent(event);
        }
    }

    @Override
    public synchronized void onStart() {
        super.onStart();
    }

    @Override
    public synchronized void onStop() {
        super.onStop();
    }

    public final ActivityLifecycleAdapter activityLifecycleCallbacks = new ActivityLifecycleAdapter() {
        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Each new activity starts a fresh batch count for the per-page cap.
            activityCounter = 0;
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            // An activity is handed to the monitor only if the task has already started; an
            // activity started earlier is not tracked until its next start.
            if (!started) {
                return;
            }

            try {
                fpsMonitor.addActivity(activity);
            } catch (Exception e) {
                // Errors are reported under the appFpsMonitor tag and not rethrown, so the
                // lifecycle dispatch continues.
                ApmErrors.reportWithTag("appFpsMonitor", "add_failed", e);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            try {
                // Removal does not check started, so an activity added before onStop is still
                // removed.
                fpsMonitor.removeActivity(activity);
            } catch (Exception e) {
                ApmErrors.reportWithTag("appFpsMonitor", "remove_failed", e);
            }
        }
    };
}
