/*
 * Computes per-host traffic deltas between two snapshots and formats byte counts as kilobytes.
 */
package app.network;

import com.torveria.duapp.libs.duapm2.network.model.HostTraffic;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class TrafficUtils2 {
    @NotNull
    public static final LinkedHashMap diffTraffic(@NotNull LinkedHashMap now, @NotNull Map pre) {

        // Hosts new in now are cloned, hosts in both are diffed against pre, results with zero
        // total are skipped, and hosts only in pre are omitted.
        LinkedHashMap map = new LinkedHashMap();
        for (Map.Entry<String, HostTraffic> entry : (Set<Map.Entry<String, HostTraffic>>) now.entrySet()) {
            HostTraffic hostTraffic = (HostTraffic) pre.get(entry.getKey());
            if (hostTraffic == null) {
                if (entry.getValue().getTotalBytes() != 0) {
                    map.put(entry.getKey(), entry.getValue().clone());
                }
            } else {
                HostTraffic diff = entry.getValue().diff(hostTraffic);
                if (diff.getTotalBytes() != 0) {
                    map.put(entry.getKey(), diff);
                }
            }
        }
        return map;
    }

    @NotNull
    public static final String formatKb(long count) {
        // Divides by 1024 and rounds to two places in the default locale; for example 1536 gives
        // "1.50kb".
        return String.format("%.2fkb", count / 1024.0f);
    }
}
