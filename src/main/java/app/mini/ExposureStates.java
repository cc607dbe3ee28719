package app.mini;

/**
 * Told when a mini program bundle was updated.
 */
public interface ExposureStates {
    void onBundleUpdated();
}
