/*
 * Abstract per-frame sink that takes a frame's start, total duration and interval;
 * ViewFrameTimeCallback turns these into FrameData.
 */
package app.apm.frame;

public abstract class FrameTimeCallback {
    public abstract void onFrame(long frameStartNanos, long totalDurationNanos, long intervalNanos);
}
