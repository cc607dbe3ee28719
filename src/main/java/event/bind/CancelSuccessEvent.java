package event.bind;

/** Posted on the event bus when the finance account is closed (the close-account web page's cancelSuccess). */
public final class CancelSuccessEvent {
}
