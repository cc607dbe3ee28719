package push.framework;

/**
 * The push service connection that delivered a notification; a ReplyMessageHolder keeps it until
 * the acknowledgement is sent.
 */
public final class PushConnection {
}
