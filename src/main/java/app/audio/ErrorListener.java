/*
 * Handles player errors by logging both codes, setting the shared state to 10 and notifying the
 * callback when one is present.
 */
package app.audio;

import app.log2.AppLogger;

import com.torveria.media.player.IMediaPlayer;

import playerinfo.PlayerInfo;

public final class ErrorListener implements IMediaPlayer.OnErrorListener {
    private final AudioPlayer audioPlayer;

    public ErrorListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final boolean onError(int ma, int mb) {
        AppLogger.tag("DuAudioPlayer").debug("onError: " + ma + "," + mb);
        this.audioPlayer.state = 10;
        if (this.audioPlayer.playerCallback != null) {
            this.audioPlayer.playerCallback.onError();
        }

        // Returns true for every error, whatever the two codes are; onInfoUpdate below returns
        // false for every info.
        return true;
    }

    @Override
    public final boolean onInfoUpdate(PlayerInfo info) {
        return false;
    }
}
