package event;

/**
 * Posted on the app bus by the finance SDK's submit, refresh and reload actions; carries nothing.
 */
public final class AttachCallback {
}
