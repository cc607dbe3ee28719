package app.abtest;

/**
 * Switches of the A/B test value store that the start task sets from remote config.
 */
public final class AbTestStore {
    /** Remote switch "clearUnUsedAb": whether stored values of experiments no longer served are cleared. */
    public static boolean clearUnused;

    private AbTestStore() {
    }
}
