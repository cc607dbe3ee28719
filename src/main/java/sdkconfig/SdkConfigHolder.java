package sdkconfig;

/**
 * The IM SDK's process-wide configuration, read by InitOption.getUserAgent: the host app sets an
 * agent factory and its device id here before the client builds its user agent.
 */
public final class SdkConfigHolder {

    public static final Config config = new Config();

    private SdkConfigHolder() {
    }

    public static final class Config {
        /** Non-null when the host app wants the SDK to build its own user agent. */
        public volatile Object agentFactory;

        /** The device id that the built user agent carries. */
        public volatile String appDeviceId;
    }
}
