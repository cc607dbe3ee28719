/*
 * When preparation completes, stamps prepareBlockEnd, marks the AudioPlayer prepared with state 6
 * and notifies the callback. It then starts playback if playWhenReady was set, reapplies a pending
 * mute request and finally moves the state to 8 through setState. Because the callback runs first,
 * it sees state 6 and a player that has not yet started.
 */
package app.audio;

import com.torveria.media.player.IMediaPlayer;

public final class PreparedListener implements IMediaPlayer.OnPreparedListener {
    private final AudioPlayer audioPlayer;

    public PreparedListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onPrepared(IMediaPlayer mp) {
        audioPlayer.stats.prepareBlockEnd = System.currentTimeMillis();
        audioPlayer.prepared = true;
        audioPlayer.state = 6;

        if (audioPlayer.playerCallback != null) {
            audioPlayer.playerCallback.onPrepared();
        }

        if (audioPlayer.playWhenReady) {
            // Playback starts here only if it was requested before preparation finished.
            audioPlayer.mediaPlayer.start();
        }

        //准备完成后应用静音设置
        if (audioPlayer.muted) {
            audioPlayer.muted = true;
            if (audioPlayer.mediaPlayer != null) {
                if (audioPlayer.muted) {
                    // Silences both channels so a mute set before preparation takes effect on the
                    // prepared player.
                    audioPlayer.mediaPlayer.setVolume(0.0F, 0.0F);
                } else {
                    audioPlayer.mediaPlayer.setVolume(1.0F, 1.0F);
                }
            }
        }

        if (audioPlayer.playWhenReady && audioPlayer.prepared) {
            audioPlayer.setState(8);
        }

    }
}
