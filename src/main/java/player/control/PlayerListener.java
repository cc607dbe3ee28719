package player.control;

import java.util.HashMap;

/**
 * Callbacks for player lifecycle, progress, buffering, video size changes and errors.
 */
public interface PlayerListener {

    void onStart();

    void onProgress(long curr, long duration);

    void onStatusChanged(HashMap<?, ?> eventMap);

    void onVideoSizeChanged(int width, int height);

    void onBufferingUpdate(int percent);

    void onCompletion();

    void onStop();

    void onError(int code, String message);

    void onPrepare();

    /** The player finished a seek; most listeners need nothing here. */
    default void onSeekComplete() {
    }

    /** The player rendered its first frame. */
    default void onRenderingStart() {
    }
}
