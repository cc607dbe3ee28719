/*
 * Callback that receives a TrafficStats2 snapshot; the argument is annotated as never null.
 */
package app.netstats;

import org.jetbrains.annotations.NotNull;

public interface TrafficCallback {
    void onStatsUpdated(@NotNull TrafficStats2 stats);
}
