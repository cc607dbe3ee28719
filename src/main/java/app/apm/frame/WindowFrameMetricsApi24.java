/*
 * Tracks frames through Window frame metrics instead of pre-draw callbacks. setEnabled registers a
 * FrameMetricsDispatcher on the decor view that every tracker of that window reuses, with one
 * static background Handler serving all instances. The WindowFrameListener added to the
 * dispatcher's list asks this class for a frame's start time and interval, then for the
 * FrameDataApi24 built from the metric readers. enabledAtNanos and lastFrameStart are the state
 * that listener reads and writes. Subclasses override getFrameStartNanos, getFrameIntervalNanos
 * and buildFrameData for newer platform levels.
 */
package app.apm.frame;

import android.os.Handler;
import android.view.FrameMetrics;
import android.view.View;
import android.view.Window;

import androidx.annotation.RequiresApi;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.duapm2.metrics.frame.FrameDataApi24;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.thread.ApmHandlerThread;
import app.thread.NamedThread;

@RequiresApi(24)
public class WindowFrameMetricsApi24 extends ViewFrameMetricsApi22 {
    @NotNull
    public final WindowFrameListener listener;
    /**
     * Zero means disabled; otherwise it holds the nanoTime at enabling, used to drop earlier
     * frames.
     */
    public long enabledAtNanos;
    /**
     * Start time of the last frame queued, which WindowFrameListener uses to skip repeats.
     */
    public long lastFrameStart;
    @NotNull
    public final Window window;
    /**
     * Static, so one background looper thread serves every window tracked by any instance.
     */
    @Nullable
    public static Handler handler;

    public WindowFrameMetricsApi24(@NotNull JankTracker tracker, @NotNull View view, @NotNull Window window) {
        super(tracker, view);
        this.window = window;
        this.listener = new WindowFrameListener(this, tracker);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (enabled) {
            // A nonzero value means this instance is already enabled, so a repeat enable is
            // ignored instead of adding the listener twice.
            if (this.enabledAtNanos == 0) {
                FrameMetricsDispatcher frameMetricsDispatcher = (FrameMetricsDispatcher) this.window.getDecorView().getTag(R.id.apmMetricsDelegator);
                // No dispatcher on this window yet, so create one and register it with the window.
                if (frameMetricsDispatcher == null) {
                    ArrayList arrayList = new ArrayList();
                    FrameMetricsDispatcher frameMetricsDispatcher2 = new FrameMetricsDispatcher(arrayList);
                    // The handler thread is started once and reused for every later registration.
                    if (handler == null) {
                        ApmHandlerThread handlerThread = new ApmHandlerThread("FrameMetricsAggregator",
                                "\u200bcom.torveria.duapp.libs.duapm2.metrics.frame.JankStatsApi24Impl");
                        handlerThread.setName(NamedThread.makeThreadName(handlerThread.getName(),
                                "\u200bcom.torveria.duapp.libs.duapm2.metrics.frame.JankStatsApi24Impl"));
                        handlerThread.start();
                        handler = new Handler(handlerThread.getLooper());
                    }
                    // The window delivers metrics to the dispatcher on the handler's looper thread
                    // rather than the UI thread.
                    this.window.addOnFrameMetricsAvailableListener(frameMetricsDispatcher2, handler);
                    this.window.getDecorView().setTag(R.id.apmMetricsDelegator, frameMetricsDispatcher2);
                    frameMetricsDispatcher = frameMetricsDispatcher2;
                }
                // Stamped after registration; WindowFrameListener ignores frames with an earlier
                // start.
                frameMetricsDispatcher.listeners.add(this.listener);
                this.enabledAtNanos = System.nanoTime();
                return;
            }
            return;
        }
        FrameMetricsDispatcher frameMetricsDispatcher3 = (FrameMetricsDispatcher) this.window.getDecorView().getTag(R.id.apmMetricsDelegator);
        List<Window.OnFrameMetricsAvailableListener> listeners = frameMetricsDispatcher3 != null ? frameMetricsDispatcher3.listeners : null;
        if (listeners != null) {
            listeners.remove(this.listener);
        }
        // Unregister the dispatcher only when its last listener is gone, so other trackers on the
        // same window keep receiving frames.
        if (listeners != null && listeners.size() == 0) {
            this.window.removeOnFrameMetricsAvailableListener(frameMetricsDispatcher3);
            this.window.getDecorView().setTag(R.id.apmMetricsDelegator, null);
        }
        // Reset even if no dispatcher was found, so the next enable registers again.
        this.enabledAtNanos = 0L;
    }

    /**
     * Ignores the metrics and derives the interval from the tracked view through
     * FrameIntervalHelper; if the view has been collected, null is passed.
     */
    public long getFrameIntervalNanos(@NotNull FrameMetrics frameMetrics) {
        View view = this.viewRef.get();
        Field field = FrameCallback.lastFrameTimeField;
        return FrameCallback.FrameIntervalHelper.getFrameIntervalNanos(view);
    }

    /**
     * Frame duration is the sum of six reader values, UnknownDelayReader through
     * SyncDurationReader, and only it is checked for jank; the total also adds command issue and
     * swap buffers. Example: 1+1+2+3+4+2 = 13 ms against a 16 ms threshold is not jank, and adding
     * 3 ms and 1 ms gives a total of 17 ms.
     */
    @NotNull
    public FrameDataApi24 buildFrameData(long frameStartNanos, long jankThresholdNanos, @NotNull FrameMetrics frameMetrics) {
        long frameDurationNanos = UnknownDelayReader.readUnknownDelay(frameMetrics) + InputHandlingReader.readInputHandling(frameMetrics) + AnimationDurationReader.readAnimation(frameMetrics) + LayoutMeasureReader.readLayoutMeasure(frameMetrics) + DrawDurationReader.readDraw(frameMetrics) + SyncDurationReader.readSync(frameMetrics);
        FrameMetricsHolder frameMetricsHolder = this.stateHolder.store;
        // Frames held in the shared store within [start, start + frame duration], or an empty list
        // when no holder is set.
        List emptyList = frameMetricsHolder != null ? frameMetricsHolder.collectFrames(frameStartNanos, frameStartNanos + frameDurationNanos) : CollectionsKt.emptyList();
        boolean isJank = frameDurationNanos > jankThresholdNanos;
        long totalDurationNanos = CommandIssueReader.readCommandIssue(frameMetrics) + frameDurationNanos + SwapBuffersReader.readSwapBuffers(frameMetrics);
        return new FrameDataApi24(frameStartNanos, frameDurationNanos, totalDurationNanos, isJank, emptyList);
    }

    /**
     * The frame start comes from the Choreographer's last frame time, read by reflection through
     * FrameCallback's field rather than from the metrics. Any reflection failure is rethrown
     * unchecked.
     */
    public long getFrameStartNanos(@NotNull FrameMetrics frameMetrics) {
        try {
            return (Long) FrameCallback.lastFrameTimeField.get(this.choreographer);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the throwable escapes unchanged; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
