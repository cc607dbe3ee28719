// Stand-in for the app's patched xCrash build (its short name kept, as MainLooperMonitorTask calls it):
// a listener of the main-looper message-timeout monitor, holding its timeouts. The served
// xcrash-android-lib 3.1.0 has no such monitor (its ANR capture is native), so nothing here dumps a
// trace. Called members only.
package xcrash;

public final class d_2 {
    public final MessageTimeoutConfig config;

    public d_2(MessageTimeoutConfig config) {
        this.config = config;
    }
}
