package anr;

/**
 * Whether a perf dump is taken with an ANR. The crash monitor turns it on when it starts; crash
 * and APM reports tag their events with it ("anrDumpPerf").
 */
public final class AnrPerfConfig {
    public static volatile boolean enabled;

    private AnrPerfConfig() {
    }
}
