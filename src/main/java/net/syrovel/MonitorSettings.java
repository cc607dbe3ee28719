package net.syrovel;

/** Settings of the network monitor that the APM client hands on: the app's distribution channel. */
public final class MonitorSettings {
    public static volatile String channel;

    private MonitorSettings() {
    }
}
