/*
 * Reacts only to seek completion: it records the current wall-clock time in seekPosition and posts
 * message 6 so that EventHandler reports the seek stats on its looper. The other callbacks are
 * empty.
 */
package app.audio;

import com.torveria.media.player.SeekInfo;
import com.torveria.media.player.IMediaPlayer;

import app.log2.AppLogger;

public final class SeekListener implements IMediaPlayer.OnSeekListener {
    private final AudioPlayer audioPlayer;

    public SeekListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onSeekStart(IMediaPlayer mp) {
    }

    @Override
    public final void onSeekComplete() {
        this.audioPlayer.seekPosition = System.currentTimeMillis();
        // Posting instead of reporting inline moves the stats logging onto the handler's
        // main-looper thread.
        this.audioPlayer.eventHandler.sendEmptyMessage(6);
        AppLogger.tag("DuAudioPlayer").debug("onSeekComplete: ");
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public final void onSeekInfo(IMediaPlayer mp, SeekInfo info) {
    }

    @Override
    public final void onTimedText(IMediaPlayer mp, int pts, int num) {
    }
}
