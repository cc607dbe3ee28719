package clock;

/**
 * The time settings of the APM traces: mode names the clock a trace reads (0, the default, is
 * HybridClock). SpanTrace reads it before it takes its clock.
 */
public final class TimeConfig {
    public static int mode;

    private TimeConfig() {
    }
}
