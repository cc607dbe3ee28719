/*
 * On playback completion, sets the shared state to 11 and forwards to the player callback if one
 * is set; the field is assigned directly, so setState's log line is not written.
 */
package app.audio;

import app.log2.AppLogger;

import com.torveria.media.player.IMediaPlayer;

public final class CompletionListener implements IMediaPlayer.OnCompletionListener {
    private final AudioPlayer audioPlayer;

    public CompletionListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onCompletion() {
        AppLogger.tag("DuAudioPlayer").debug("onCompletion: ");
        this.audioPlayer.state = 11;
        if (this.audioPlayer.playerCallback != null) {
            this.audioPlayer.playerCallback.onCompletion();
        }

    }
}
