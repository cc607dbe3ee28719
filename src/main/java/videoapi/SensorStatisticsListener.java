package videoapi;

/**
 * Listener type that DuVideoView.setSensorStatisticsListener accepts; the view keeps no such listener, so it has no callbacks.
 */
public interface SensorStatisticsListener {
}
