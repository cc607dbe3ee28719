/*
 * Turns each per-frame timing report into a FrameData, marking jank against a scaled interval, and
 * hands it to the tracker's executor inside a FrameDataDispatch.
 */
package app.apm.frame;

import com.torveria.duapp.libs.duapm2.metrics.frame.FrameData;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ViewFrameTimeCallback extends FrameTimeCallback {
    @NotNull
    public final ViewFrameMetrics owner;
    @NotNull
    public final JankTracker tracker;

    public ViewFrameTimeCallback(@NotNull JankTracker tracker, @NotNull ViewFrameMetrics owner) {
        this.tracker = tracker;
        this.owner = owner;
    }

    @Override
    public void onFrame(final long frameStartNanos, final long totalDurationNanos, final long intervalNanos) {
        final JankTracker jankTracker = this.tracker;
        final ViewFrameMetrics viewFrameMetrics = this.owner;
        // The jank threshold is the interval times density. An interval of 16,666,666 ns with
        // density 2.0 gives 33,333,332 ns, so a 40 ms frame counts as jank.
        long jankThresholdNanos = (long) (intervalNanos * jankTracker.density);
        FrameMetricsHolder frameMetricsHolder = viewFrameMetrics.stateHolder.store;
        // Collects held entries for the frame's span [start, start + total]; with no holder in the
        // shared store, the list is empty.
        List emptyList = frameMetricsHolder != null ? frameMetricsHolder.collectFrames(frameStartNanos, frameStartNanos + totalDurationNanos) : CollectionsKt.emptyList();
        jankTracker.executor.execute(new FrameDataDispatch(jankTracker, new FrameData(frameStartNanos, totalDurationNanos, totalDurationNanos > jankThresholdNanos, emptyList)));
    }
}
