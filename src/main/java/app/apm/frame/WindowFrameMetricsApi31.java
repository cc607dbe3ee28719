/*
 * Window frame tracking that takes the jank interval from the metrics' DEADLINE value and adds an
 * overrun figure to each frame, producing FrameDataApi31 instead of FrameDataApi24.
 */
package app.apm.frame;

import android.annotation.SuppressLint;
import android.view.FrameMetrics;
import android.view.View;
import android.view.Window;

import androidx.annotation.RequiresApi;

import com.torveria.duapp.libs.duapm2.metrics.frame.FrameDataApi24;
import com.torveria.duapp.libs.duapm2.metrics.frame.FrameDataApi31;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@RequiresApi(31)
public final class WindowFrameMetricsApi31 extends WindowFrameMetricsApi26 {
    @Override
    @SuppressLint({"WrongConstant"})
    public final long getFrameIntervalNanos(@NotNull FrameMetrics frameMetrics) {
        // Uses the per-frame deadline rather than a value derived from the view;
        // WindowFrameListener multiplies it by density to get the threshold.
        return frameMetrics.getMetric(FrameMetrics.DEADLINE);
    }

    /**
     * Builds the same frame duration, total and jank flag as the WindowFrameMetricsApi24 version,
     * plus an overrun.
     */
    @Override
    @NotNull
    public final FrameDataApi24 buildFrameData(long frameStartNanos, long jankThresholdNanos, @NotNull FrameMetrics frameMetrics) {
        long frameDurationNanos = UnknownDelayReader.readUnknownDelay(frameMetrics) + InputHandlingReader.readInputHandling(frameMetrics) + AnimationDurationReader.readAnimation(frameMetrics) + LayoutMeasureReader.readLayoutMeasure(frameMetrics) + DrawDurationReader.readDraw(frameMetrics) + SyncDurationReader.readSync(frameMetrics);
        FrameMetricsHolder frameMetricsHolder = this.stateHolder.store;
        List emptyList = frameMetricsHolder != null ? frameMetricsHolder.collectFrames(frameStartNanos, frameStartNanos + frameDurationNanos) : CollectionsKt.emptyList();
        boolean isJank = frameDurationNanos > jankThresholdNanos;
        long totalDurationNanos = CommandIssueReader.readCommandIssue(frameMetrics) + frameDurationNanos + SwapBuffersReader.readSwapBuffers(frameMetrics);
        // The subtrahend is the same DEADLINE value that getFrameIntervalNanos returns.
        long overrunNanos = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION) - frameMetrics.getMetric(FrameMetrics.DEADLINE);
        // Overrun is positive when the total ran past the deadline: TOTAL_DURATION of 20 ms and
        // DEADLINE of 16 ms give 4 ms, and a frame finishing early gives a negative value.
        return new FrameDataApi31(frameStartNanos, frameDurationNanos, totalDurationNanos, overrunNanos, isJank, emptyList);
    }

    public WindowFrameMetricsApi31(JankTracker tracker, View view, Window window) {
        super(tracker, view, window);
    }
}
