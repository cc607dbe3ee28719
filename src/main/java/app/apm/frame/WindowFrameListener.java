/*
 * Receives window frame metrics for one WindowFrameMetricsApi24. For each new frame started after
 * enabling, it asks that tracker for the start, interval and frame data, then queues the data on
 * the JankTracker's executor.
 */
package app.apm.frame;

import android.view.FrameMetrics;
import android.view.Window;

import com.torveria.duapp.libs.duapm2.metrics.frame.FrameDataApi24;

import org.jetbrains.annotations.NotNull;

public final class WindowFrameListener implements Window.OnFrameMetricsAvailableListener {
    @NotNull
    public final WindowFrameMetricsApi24 tracker;

    @NotNull
    public final JankTracker config;

    public WindowFrameListener(@NotNull WindowFrameMetricsApi24 tracker, @NotNull JankTracker config) {
        this.tracker = tracker;
        this.config = config;
    }

    @Override
    public void onFrameMetricsAvailable(Window window, final FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        long frameStartNanos = this.tracker.getFrameStartNanos(frameMetrics);
        WindowFrameMetricsApi24 windowFrameMetricsApi24 = this.tracker;
        final JankTracker jankTracker = this.config;
        // Drops frames that began before setEnabled stamped enabledAtNanos, and repeats of the
        // frame last handled, matched by start time.
        if (frameStartNanos < windowFrameMetricsApi24.enabledAtNanos || frameStartNanos == windowFrameMetricsApi24.lastFrameStart) {
            return;
        }
        // The interval scaled by density is passed to buildFrameData as the jank threshold.
        long frameIntervalNanos = (long) (windowFrameMetricsApi24.getFrameIntervalNanos(frameMetrics) * jankTracker.density);
        final FrameDataApi24 buildFrameData = windowFrameMetricsApi24.buildFrameData(frameStartNanos, frameIntervalNanos, frameMetrics);
        jankTracker.executor.execute(new FrameDataDispatch(jankTracker, buildFrameData));
        // Recorded only after queuing, so a skipped frame never moves the marker.
        windowFrameMetricsApi24.lastFrameStart = frameStartNanos;
    }
}
