/*
 * Closes the first-load timing for one cashier load callback. When run, it reads the current
 * elapsed realtime, ends the two async trace sections if tracing is on, and reports a
 * CashierLoadResult to the target. The creator captures the timestamps and passes them in. Only
 * the layout and total durations are computed here; the other timestamps pass through unchanged.
 */
package perf.timing;

import android.os.SystemClock;

import androidx.core.os.TraceCompat;

import java.util.Map;

import app.debug.EnvFlags;

/**
 * 首次加载耗时汇总任务。
 * <p>
 * 1. 关闭 Trace Section
 * 2. 计算耗时
 * 3. 回调 onLoadResult
 */
public final class LoadTimingTask implements Runnable {

    public final long startRealtime;

    public final CashierLoadCallback target;
    public final int loadType;
    public final long layoutStart;
    public final long fetchStart;
    public final long dataReady;
    public final long renderStart;

    public Map extras;

    public LoadTimingTask(long start, CashierLoadCallback target, int loadType, long layoutStart, long fetchStart, long dataReady, long renderStart) {
        this.startRealtime = start;
        this.target = target;
        this.loadType = loadType;
        this.layoutStart = layoutStart;
        this.fetchStart = fetchStart;
        this.dataReady = dataReady;
        this.renderStart = renderStart;
    }

    @Override
    public final void run() {
        long now = SystemClock.elapsedRealtime();
        if (EnvFlags.traceEnabled) {
            // endAsyncSection matches by name and cookie, so these target-hash offsets must equal
            // the ones used when the sections were begun.
            TraceCompat.endAsyncSection("BmLogger#LayoutLoad", this.target.hashCode() + 2);
            TraceCompat.endAsyncSection("BmLogger#FirstLoad", this.target.hashCode() + 1);
        }
        // Both durations are measured to now. For example, layoutStart 1000, startRealtime 900 and
        // now 1500 give 500 and 600. The last argument is true only when loadType is 1.
        CashierLoadCallback.CashierLoadResult result = new CashierLoadCallback.CashierLoadResult(
                this.fetchStart,
                this.dataReady,
                this.renderStart,
                now - this.layoutStart,
                now - this.startRealtime,
                this.loadType,
                this.loadType == 1 ? true : false
        );
        this.target.onLoadResult(result);
    }
}
