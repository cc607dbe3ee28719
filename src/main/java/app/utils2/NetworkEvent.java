package app.utils2;

/** An event of the download layer's network, handed to app.events.Listener.accept. */
public final class NetworkEvent {
}
