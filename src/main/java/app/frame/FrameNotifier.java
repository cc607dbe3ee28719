package app.frame;

import app.apm.ApmErrors;

import com.torveria.duapp.libs.duapm2.metrics.frame.FrameData;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Ref;

/**
 * Runs on the scheduler to hand one refresh period's frames of an activity, with whether it was
 * scrolling and the report tags, to every registered listener.
 */
public final class FrameNotifier implements Runnable {

    public final FrameMonitor.ActivityFrameCollector collector;
    public final List<FrameData> frames;
    public final Ref.BooleanRef scrolling;
    public final Map<String, String> reportTags;

    public FrameNotifier(FrameMonitor.ActivityFrameCollector collector, List<FrameData> frames,
                         Ref.BooleanRef scrolling, Map<String, String> reportTags) {
        this.collector = collector;
        this.frames = frames;
        this.scrolling = scrolling;
        this.reportTags = reportTags;
    }

    @Override
    public final void run() {
        try {
            FrameListener[] listeners = (FrameListener[]) FrameMonitor.listeners.toArray(new FrameListener[0]);
            for (FrameListener listener : listeners) {
                listener.onFrameBatch(collector.activityRef, collector.refreshRate, frames, scrolling.element, reportTags);
            }
        } catch (Exception e) {
            ApmErrors.reportWithTag("FrameAggregator", "onFrameBatch", e);
        }
    }
}
