/*
 * Keeps values in two parallel linked lists sorted by timestamp, where matching indexes belong
 * together. add inserts in order, then calls trim, which drops the smallest-timestamp entry when
 * over capacity and every entry older than maxAgeMillis. query copies out a contiguous run
 * selected by a timestamp range. add and query synchronize on the buffer.
 */
package timing.window;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedList;

import clock.HybridClock;

public class TimedBuffer<T> {
    public final String timeType;
    public long maxAgeMillis;
    public final LinkedList<Long> timestamps = new LinkedList();
    public int capacity;
    public final LinkedList<T> values = new LinkedList<>();

    public TimedBuffer(int capacity, long maxAgeMillis, int x) {
        System.currentTimeMillis();
        SystemClock.elapsedRealtime();
        this.capacity = capacity;
        this.maxAgeMillis = maxAgeMillis;
        timeType = "wallTime";
    }

    @NonNull
    public final synchronized ArrayList query(long startTimestamp, long endTimestamp) {
        int startIndex = -1;
        int endIndex = -1;

        // An empty buffer, or a range lying wholly after the last or before the first timestamp,
        // returns an empty list at once.
        if (timestamps.size() == 0) {
            return new ArrayList<>(0);
        } else {
            long lastTimestamp = timestamps.get(timestamps.size() - 1);
            if (startTimestamp > lastTimestamp) {
                return new ArrayList<>(0);
            }

            long firstTimestamp = timestamps.get(0);
            if (endTimestamp < firstTimestamp) {
                return new ArrayList<>(0);
            }

            int i = 0;

            // The run starts at the first timestamp at or after startTimestamp. It ends before the
            // first later timestamp past endTimestamp, or just after the first later one equal to
            // it; e.g. [10, 20, 20, 30] with 15 to 20 selects indexes 1 and 2.
            for (int n = timestamps.size(); i < n; i++) {
                Long ts = timestamps.get(i);
                if (startIndex == -1) {
                    if (ts >= startTimestamp) {
                        if (ts > endTimestamp) {
                            // When the first candidate is already past endTimestamp, nothing is in
                            // range; e.g. 21 to 25 on [10, 20, 20, 30] gives an empty list.
                            break;
                        }
                        startIndex = i;
                    }
                } else {
                    if (ts > endTimestamp) {
                        endIndex = i;
                        break;
                    }

                    if (ts == endTimestamp) {
                        endIndex = i + 1;
                        break;
                    }
                }
            }

            if (endIndex == -1) {
                endIndex = timestamps.size();
            }

            // The slice is copied into a new list, so later changes to the buffer do not show in
            // it.
            return startIndex >= 0 && endIndex >= startIndex ? new ArrayList(values.subList(startIndex, endIndex)) : new ArrayList();
        }
    }

    public final synchronized void add(long timestamp, T value) {
        int insertPosition = 0;
        if (timestamps.size() != 0) {
            // A timestamp below the last one goes right after the last entry at or below it, so
            // equal timestamps keep insertion order; e.g. adding 20 to [10, 20, 30] gives [10, 20,
            // 20, 30], and one below every entry goes to index 0.
            if (timestamps.get(timestamps.size() - 1) > timestamp) {
                for (int i = timestamps.size() - 1; i >= 0; --i) {
                    if (timestamps.get(i) <= timestamp) {
                        insertPosition = i + 1;
                        break;
                    }
                }
            } else {
                insertPosition = timestamps.size();
            }
        }

        timestamps.add(insertPosition, timestamp);
        values.add(insertPosition, value);
        trim();
    }

    public final void trim() {
        long realTime;
        // Only one entry is removed per call, the one with the smallest timestamp, and that may be
        // the value just added.
        if (values.size() > capacity) {
            timestamps.remove(0);
            values.remove(0);
        }

        if ("wallTime".equals(timeType)) {
            realTime = HybridClock.INSTANCE.now();
        } else if ("wallMicortime".equals(timeType)) {
            // base wall time in micros plus the elapsed time since that base
            HybridClock clock = HybridClock.INSTANCE;
            long elapsedMicros = (SystemClock.elapsedRealtimeNanos() - clock.baseElapsedNanos) / 1000L;
            realTime = clock.baseMicros + elapsedMicros;
        } else {
            if (!"elapsedRealtime".equals(timeType)) {
                throw new IllegalStateException("unknown time Type");
            }

            realTime = SystemClock.elapsedRealtimeNanos();
        }


        // Entries leave from the front while now minus their timestamp exceeds maxAgeMillis; the
        // sorted order lets the loop stop at the first young enough.
        while (timestamps.size() > 0 && (realTime - timestamps.getFirst()) > maxAgeMillis) {
            timestamps.removeFirst();
            values.removeFirst();
        }

    }

}
