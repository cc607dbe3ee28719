/*
 * Accumulates network traffic per host and process-wide, and buffers finished HTTP transactions
 * per host until a snapshot collects them. addTx and addRx add bytes to global and per-host atomic
 * counters, creating a host's counter on first use; recordTransaction appends to a per-host list.
 * snapshot copies every counter into HostTraffic objects, attaches the buffered transactions and
 * can empty the lists. Counter creation, list creation and every list read or write happen under
 * the instance lock, while byte additions run lock-free.
 */
package app.network;

import app.apm.ApmErrors;

import com.torveria.duapp.libs.duapm2.network.model.HostTraffic;
import com.torveria.duapp.libs.duapm2.network.model.HttpTransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class NetworkUsage {
    @NotNull
    public static final NetworkUsage instance = new NetworkUsage();
    /**
     * Keyed by host; entries are only ever added here, never removed, so the map grows with each
     * new host seen.
     */
    @NotNull
    public static final ConcurrentHashMap<String, HostCounter> hostCounters = new ConcurrentHashMap<>();
    @NotNull
    public static final AtomicLong totalRx = new AtomicLong();
    @NotNull
    public static final AtomicLong totalTx = new AtomicLong();
    /**
     * A synchronized LinkedHashMap keeps hosts in first-recorded order; its lists are synchronized
     * too, but compound steps still take the instance lock.
     */
    public static final Map<String, List<HttpTransaction>> transactionsByHost = Collections.synchronizedMap(new LinkedHashMap<>());

    public final void addTx(long bytes, @NotNull String str) {
        totalTx.getAndAdd(bytes);
        ConcurrentHashMap<String, HostCounter> concurrentHashMap = hostCounters;
        HostCounter hostCounter = concurrentHashMap.get(str);
        if (hostCounter == null) {
            // Double-checked creation: the second get under the lock stops two threads that both
            // missed from installing separate counters, which would lose one thread's bytes.
            synchronized (this) {
                hostCounter = concurrentHashMap.get(str);
                if (hostCounter == null) {
                    hostCounter = new HostCounter(str);
                    concurrentHashMap.put(str, hostCounter);
                }
            }
        }
        // These are separate atomics, so a concurrent snapshot may see txBytes raised before
        // totalBytes; snapshot recomputes the total from rx and tx instead.
        hostCounter.txBytes.getAndAdd(bytes);
        hostCounter.totalBytes.getAndAdd(bytes);
    }

    public final void addRx(long bytes, @NotNull String str) {
        totalRx.getAndAdd(bytes);
        ConcurrentHashMap<String, HostCounter> concurrentHashMap = hostCounters;
        HostCounter hostCounter = concurrentHashMap.get(str);
        if (hostCounter == null) {
            synchronized (this) {
                hostCounter = concurrentHashMap.get(str);
                if (hostCounter == null) {
                    hostCounter = new HostCounter(str);
                    concurrentHashMap.put(str, hostCounter);
                }
            }
        }
        hostCounter.rxBytes.getAndAdd(bytes);
        hostCounter.totalBytes.getAndAdd(bytes);
    }

    @NotNull
    public final LinkedHashMap snapshot(boolean clear) {
        HostCounter[] values;
        int length;
        int i;
        // Taken under the lock that guards counter creation, so the copy includes every counter
        // installed before this point.
        synchronized (this) {
            Collection<HostCounter> values2 = hostCounters.values();
            HostCounter[] hostCounterArr = new HostCounter[0];
            values = values2.toArray(hostCounterArr);
            Unit unit = Unit.INSTANCE;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        i = 0;
        length = values.length;
        while (i < length) {
            HostCounter hostCounter = values[i];
            String str3 = hostCounter.host;
            long j = hostCounter.rxBytes.get();
            long j2 = hostCounter.txBytes.get();
            String str4 = hostCounter.host;
            // Arguments are host, tx, rx, then rx plus tx; for example addTx(300, "a") and
            // addRx(200, "a") give HostTraffic("a", 300, 200, 500).
            HostTraffic hostTraffic = new HostTraffic(str4, j2, j, j + j2);
            linkedHashMap.put(str3, hostTraffic);
            List<HttpTransaction> list = transactionsByHost.get(str3);
            if (list != null && list.size() != 0) {
                // Copy and clear share the lock with recordTransaction's add, so a transaction
                // arriving in between is neither lost nor returned twice.
                synchronized (this) {
                    hostTraffic.getHttpTransactions().addAll(list);
                    // Only transaction lists are emptied; byte counters are never reset here, so
                    // successive snapshots are cumulative.
                    if (clear) {
                        list.clear();
                    }
                    Unit unit2 = Unit.INSTANCE;
                }
            }
            i++;
        }
        return linkedHashMap;
    }

    public final void recordTransaction(@NotNull HttpTransaction httpTransaction) {
        try {
            Map<String, List<HttpTransaction>> map = transactionsByHost;
            List<HttpTransaction> list = map.get(httpTransaction.getHost());
            if (list == null) {
                synchronized (this) {
                    list = map.get(httpTransaction.getHost());
                    if (list == null) {
                        list = Collections.synchronizedList(new ArrayList());
                        map.put(httpTransaction.getHost(), list);
                    }
                }
            }
            synchronized (this) {
                list.add(httpTransaction);
            }
        } catch (Exception e) {
            // Failures are reported and swallowed, so the transaction is dropped without affecting
            // the caller.
            ApmErrors.reportWithTag("networkUsage", "onHttpCallFinish failed", e);
        }
    }
}
