package videoapi;

/**
 * Listener type that DuVideoView.setVideoTrackCallback accepts; the view keeps no such listener, so it has no callbacks.
 */
public interface VideoTrackCallback {
}
