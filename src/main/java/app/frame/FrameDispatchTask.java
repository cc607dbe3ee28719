/*
 * Delivers one jank frame to every registered FrameListener on a background thread. Each listener
 * receives the collector's weak activity reference and refresh rate, plus the timestamp taken when
 * the frame arrived.
 */
package app.frame;

import app.apm.ApmErrors;

import com.torveria.duapp.libs.duapm2.metrics.frame.FrameData;

public final class FrameDispatchTask implements Runnable {

    public final FrameMonitor.ActivityFrameCollector collector;
    public final long timestamp;
    public final FrameData frame;

    public FrameDispatchTask(FrameMonitor.ActivityFrameCollector collector, long timestamp, FrameData frame) {
        this.collector = collector;
        this.timestamp = timestamp;
        this.frame = frame;
    }

    @Override
    public final void run() {
        try {
            // The listener list is copied to an array, so the loop runs over a snapshot. An
            // exception from any listener is reported and stops delivery to the listeners after
            // it.
            FrameListener[] listeners = (FrameListener[]) FrameMonitor.listeners.toArray(new FrameListener[0]);
            for (FrameListener listener : listeners) {
                listener.onFrame(collector.activityRef, collector.refreshRate, timestamp, frame);
            }
        } catch (Exception e) {
            ApmErrors.reportWithTag("FrameAggregator", "onFrame", e);
        }
    }
}
