package app.livebus;

/**
 * An event that travels on the app's live bus. Each event class implements it, and a
 * {@link LiveBusChannel} carries the events of one such class.
 */
public interface LiveEvent2 {
}
