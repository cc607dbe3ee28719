package clock

import android.os.SystemClock

/**
 * Wall-clock time that does not jump: the wall time read once when the clock is first used, plus
 * the monotonic time elapsed since then. Changes to the device clock do not move it.
 */
object HybridClock : Clock {
    /** Monotonic time, in nanoseconds, at the base. */
    @JvmField
    val baseElapsedNanos: Long = SystemClock.elapsedRealtimeNanos()

    /** Wall time, in microseconds, at the base. */
    @JvmField
    val baseMicros: Long = System.currentTimeMillis() * 1000L

    @JvmStatic
    val shared: HybridClock
        get() = this

    override fun now(): Long = (baseMicros + (SystemClock.elapsedRealtimeNanos() - baseElapsedNanos) / 1000L) / 1000L
}
