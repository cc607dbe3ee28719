/*
 * Closes one page-load measurement when run. It ends the two async trace sections tied to the
 * recorder and gives the recorder a LoadRecord with the captured decode and render times and the
 * measured durations. The durations are measured up to the moment the runnable runs, not the
 * moment it is built.
 */
package finance;

import android.os.SystemClock;

import androidx.core.os.TraceCompat;

import app.debug.EnvFlags;

import java.util.Map;

public final class LoadTraceRunnable implements Runnable {
    public Map attrs;
    public final long decodeTime;
    public final int loadType;
    public final long loadKey;
    public final long renderTime;
    public final long startTime;
    public final LoadRecorder tracker;
    public final long layoutStartTime;

    public LoadTraceRunnable(long startTime, LoadRecorder tracker, int loadType, long layoutStartTime, long loadKey, long decodeTime, long renderTime) {
        this.startTime = startTime;
        this.tracker = tracker;
        this.loadType = loadType;
        this.layoutStartTime = layoutStartTime;
        this.loadKey = loadKey;
        this.decodeTime = decodeTime;
        this.renderTime = renderTime;
    }

    @Override
    public final void run() {
        // The start times given to the constructor must come from elapsedRealtime too, or the
        // differences mean nothing.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long sinceStart = elapsedRealtime - this.startTime;
        LoadRecorder loadRecorder = this.tracker;
        loadRecorder.getClass();
        if (EnvFlags.enabled) {
            // The cookies hashCode()+2 and hashCode()+1 must match the ones used when these
            // sections were begun, or TraceCompat cannot pair them; the trace calls run only when
            // the debug flag is on.
            TraceCompat.endAsyncSection("BmLogger#LayoutLoad", loadRecorder.hashCode() + 2);
            TraceCompat.endAsyncSection("BmLogger#FirstLoad", loadRecorder.hashCode() + 1);
        }
        // The last field is true only when loadType is 1.
        this.tracker.onRecorded(new LoadRecorder.LoadRecord(this.loadKey, this.decodeTime, this.renderTime, elapsedRealtime - this.layoutStartTime, sinceStart, this.loadType, loadType == 1));
    }
}
