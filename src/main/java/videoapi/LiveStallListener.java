package videoapi;

/**
 * Listener type that DuVideoView.setLiveStallListener accepts; the view keeps no such listener, so it has no callbacks.
 */
public interface LiveStallListener {
}
