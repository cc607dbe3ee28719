package event;

/** Posted on the event bus when the fund-channel transfer has bound its account. */
public final class BindEvent {
}
