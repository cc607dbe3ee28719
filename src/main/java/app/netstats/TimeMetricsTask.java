/*
 * Periodic traffic sampler. Each run records the elapsed time, fills a fresh TimeNetworkMetrics
 * and builds an event against TrafficMonitor.baselineMetrics; on success, the new snapshot becomes
 * the baseline for the next run. The event is reported when the config is verbose, or when it is
 * tagged exceedHugeUsageLimit and uploads are enabled. After reporting, if video play is enabled
 * and the app is not in the background, a SocketNotifyTask is scheduled to trigger a socket
 * traffic signal.
 */
package app.netstats;

import android.os.SystemClock;

import app.apm.SafeRunnable;
import app.apm.core.ApmThreads;
import app.apm2.ApmClient;

import com.torveria.duapp.libs.duapm2.MetricEvent;
import com.torveria.duapp.libs.duapm2.api.traffic.TimeNetworkMetrics;

import java.util.concurrent.TimeUnit;

import kotlin.ranges.RangesKt;

public final class TimeMetricsTask extends SafeRunnable {
    /**
     * Starts true, so the first reported event is tagged containStartupUsage; the flag is then
     * cleared and never set again.
     */
    public boolean startupPending;
    public long lastElapsed;
    public final TrafficMonitor.TrafficConfig config;

    @Override
    public final void doRun() {
        // The previous timestamp is kept before being overwritten so the real gap between runs can
        // be measured; a value of 0 marks the first run.
        long lastElapsed = this.lastElapsed;
        this.lastElapsed = SystemClock.elapsedRealtime();

        TimeNetworkMetrics currentTimeMetrics = new TimeNetworkMetrics();
        if (TrafficMonitor.fillTraffic(currentTimeMetrics)) {
            TimeNetworkMetrics base;

            MetricEvent event = null;

                MetricEvent oldEvent = TrafficMonitor.instance.buildEvent(currentTimeMetrics, (base = TrafficMonitor.baselineMetrics) == null ? base : base, true);
                if (oldEvent != null) {
                // The baseline advances only when an event was built; otherwise the next run still
                // compares against the older snapshot.
                TrafficMonitor.baselineMetrics = currentTimeMetrics;
                event = oldEvent;
            }

            if (event != null) {
                boolean report = this.config.verbose;
                if (event.tagIsTrue("exceedHugeUsageLimit") && this.config.uploadEnabled) {
                    event.setTag("isSpecialSample", true);
                    report = true;
                }

                if (report) {
                    event.setProperty("sampleInterval", Long.valueOf(TrafficMonitor.sampleIntervalMillis));
                    // On the first run, runInterval falls back to sampleIntervalMillis; otherwise
                    // it is the measured gap, e.g. previous 10000 and now 70000 gives 60000.
                    event.setMetric("runInterval", lastElapsed == 0L ? TrafficMonitor.sampleIntervalMillis : this.lastElapsed - lastElapsed);
                    if (this.startupPending) {
                        event.setTag("containStartupUsage", this.startupPending);
                        this.startupPending = false;
                    }

                    ApmClient.getInstance().reportEvent(event);
                    if (this.config.playVideoEnabled && !TrafficMonitor.inBackground) {
                        // The delay is the sample interval minus 1.5 s, but never below 5 s: 60000
                        // gives 58500, while 6000 gives 4500, which is raised to 5000.
                        ApmThreads.getApmExecutor().schedule(new SocketNotifyTask(), RangesKt.coerceAtLeast(TrafficMonitor.sampleIntervalMillis - 1500L, 5000L), TimeUnit.MILLISECONDS);
                    }
                }
            }
        }

    }

    public  TimeMetricsTask(final TrafficMonitor.TrafficConfig config) {
        this.config = config;
        this.startupPending = true;
    }
}
