package useragent;

/**
 * Builds the IM client's user agent: the system's HTTP agent followed by the app's device id.
 */
public final class UserAgentBuilder {

    private UserAgentBuilder() {
    }

    public static String build(String appDeviceId) {
        String systemAgent = System.getProperty("http.agent", "");
        if (appDeviceId == null || appDeviceId.isEmpty()) {
            return systemAgent;
        }
        return systemAgent + " deviceId/" + appDeviceId;
    }
}
