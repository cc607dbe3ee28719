package event;

/** Posted when the apply-result page is left by back, so the flow behind it can close too. */
public final class BackPressedEvent {
}
