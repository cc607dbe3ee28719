package app.tracking3;

/**
 * A tracker made by a TrackerFactory registered in Registry.trackerFactories; TrackerSet holds one
 * per factory. The set's users call no members on it.
 */
public interface Tracker {
}
