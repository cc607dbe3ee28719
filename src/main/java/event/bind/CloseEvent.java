package event.bind;

/** Posted on the event bus to close the pages of a finished bind or auth flow. */
public final class CloseEvent {
}
