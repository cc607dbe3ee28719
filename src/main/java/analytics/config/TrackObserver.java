package analytics.config;

/**
 * Told each time the analytics SDK tracks an event (SensorTracker.listeners).
 */
public interface TrackObserver {
    void onEventTracked();
}
