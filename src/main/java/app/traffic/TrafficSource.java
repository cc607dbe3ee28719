/*
 * Base for counter sources. statsAvailable chooses UidTrafficSource inside
 * NetworkMetricsCollector.
 */
package app.traffic;

public abstract class TrafficSource {


    public static boolean statsAvailable;
    public abstract boolean fillCounters(long[] out);

    public abstract boolean supportsHistory();
}
