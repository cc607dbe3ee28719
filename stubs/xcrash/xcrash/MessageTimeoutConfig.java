// Stand-in for the app's patched xCrash build (the served xcrash-android-lib 3.1.0 lacks its main-looper
// message-timeout monitor): the timeouts that MainLooperMonitorTask hands to the monitor's listener.
// Called members only.
package xcrash;

public final class MessageTimeoutConfig {
    /** A main-thread message running longer than this, in ms, counts as stuck while the app is in front. */
    public final long foregroundTimeoutMs;
    /** The same limit while the app is in the background. */
    public final long backgroundTimeoutMs;

    public MessageTimeoutConfig(long foregroundTimeoutMs, long backgroundTimeoutMs) {
        this.foregroundTimeoutMs = foregroundTimeoutMs;
        this.backgroundTimeoutMs = backgroundTimeoutMs;
    }
}
