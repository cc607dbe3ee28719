/*
 * Maps buffering percentages from the player to the shared state code on its AudioPlayer: zero or
 * less sets 2 and 100 or more sets 3. A value such as 50 leaves the state unchanged.
 */
package app.audio;

import app.log2.AppLogger;

import com.torveria.media.player.IMediaPlayer;

public final class BufferingListener implements IMediaPlayer.OnBufferingUpdateListener {
    private final AudioPlayer audioPlayer;

    public BufferingListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onBufferingUpdate(int percent) {
        if (percent <= 0) {
            this.audioPlayer.state = 2;
            AppLogger.tag("DuAudioPlayer").debug("onBufferStart: this = " + this);
            System.currentTimeMillis();
        } else {
            int maxPercent = 100;
            if (percent >= maxPercent) {
                this.audioPlayer.state = 3;
            }
        }

    }

    @Override
    public final void onProgress(long time) {
    }
}
