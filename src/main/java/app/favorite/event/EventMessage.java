package app.favorite.event;

/** Posted on the event bus to tell the open pages that their content changed. */
public final class EventMessage {
}
