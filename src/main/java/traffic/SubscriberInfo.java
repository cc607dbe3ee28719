package traffic;

/**
 * The mobile subscriber id handed to NetworkStatsManager's traffic queries.
 */
public final class SubscriberInfo {

    private SubscriberInfo() {
    }

    /**
     * From Android 10 (API 29, the only caller's branch) the platform gives no ordinary app the
     * subscriber id; NetworkStatsManager then takes null, which covers every subscriber.
     */
    public static String get() {
        return null;
    }
}
