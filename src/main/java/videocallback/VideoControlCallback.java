package videocallback;

import com.torveria.duapp.modules.du_mall_common.player.DuScreenMode;
import com.torveria.duapp.modules.du_mall_common.player.PlayerState;

/**
 * Events of the mall's video control view (MallVideoControlView, ControlClickListener).
 * Each method does nothing here; listeners override the events they need.
 */
public abstract class VideoControlCallback {

    public void onStart() {
    }

    public void onStateChanged(PlayerState state) {
    }

    public void setBuffering(boolean buffering) {
    }

    public void setControlsVisible(boolean visible) {
    }

    public void setPlaying(boolean playing) {
    }

    public void onMuteChanged(boolean muted) {
    }

    public void onScreenModeChanged(DuScreenMode mode) {
    }

    public void onError(int code, String message) {
    }
}
