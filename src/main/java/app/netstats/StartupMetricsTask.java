/*
 * Takes a one-off traffic snapshot into a new TimeNetworkMetrics. When TrafficMonitor.fillTraffic
 * succeeds and the config is verbose, it builds an event against the day-beginning snapshot, tags
 * it "startup" and reports it through ApmClient. Nothing is reported if filling fails, verbosity
 * is off or buildEvent returns null.
 */
package app.netstats;

import app.apm.SafeRunnable;
import app.apm2.ApmClient;

import com.torveria.duapp.libs.duapm2.MetricEvent;
import com.torveria.duapp.libs.duapm2.api.traffic.TimeNetworkMetrics;

public final class StartupMetricsTask extends SafeRunnable {
    @Override
    public final void doRun() {
        TimeNetworkMetrics currentTimeMetrics = new TimeNetworkMetrics();
        if (TrafficMonitor.fillTraffic(currentTimeMetrics)) {
            TrafficMonitor.TrafficConfig config = TrafficMonitor.config;
            if ((config == null ? config : config).verbose) {
                TrafficMonitor monitor = TrafficMonitor.instance;
                TimeNetworkMetrics dayBeginning = TrafficMonitor.dayBeginningMetrics;
                TimeNetworkMetrics base = dayBeginning == null ? dayBeginning : dayBeginning;

                MetricEvent old = monitor.buildEvent(currentTimeMetrics, base, false);

                if (old != null) {
                    old.setTag("startup", true);
                    ApmClient.getInstance().reportEvent(old);
                }
            }
        }

    }
}
