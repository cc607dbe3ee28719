/*
 * Moves the stats cursor forward, refilling the caller's reusable bucket.
 */
package app.traffic;

import android.app.usage.NetworkStats;

public final class BucketHelper {

    public static void nextBucket(NetworkStats stats, NetworkStats.Bucket bucket) {
        stats.getNextBucket(bucket);
    }
}
