/*
 * Captures a wall-clock stamp and an elapsed-realtime stamp once, at class load, as a pair for
 * converting times between the two bases.
 */
package app.monitor;

import android.os.SystemClock;

public final class TimeBase {

    public static final long wallClockStartMs = System.currentTimeMillis();
    public static final long elapsedStartMs = SystemClock.elapsedRealtime();
}
