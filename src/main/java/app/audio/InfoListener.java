/*
 * Translates info codes from the player into state changes and stats on the shared AudioPlayer.
 * Codes 701 and 702 set states 2 and 3 through setState and log the extra value. Code 10002 sets
 * 7, stamps firstFrameRenderEnd, logs the stats as "render_start" and calls onRenderStart. Code
 * 10008 sets 8 only if the player reports that it is playing. Every code returns true, including
 * unrecognised ones.
 */
package app.audio;

import app.log2.AppLogger;

import com.torveria.duapp.modules.du_mall_common.views.ArrivalReminderConstants;
import com.torveria.media.player.DuMediaPlayer;
import com.torveria.media.player.IMediaPlayer;

public final class InfoListener implements IMediaPlayer.OnInfoListener {
    private final AudioPlayer audioPlayer;

    public InfoListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
            case 701:
                this.audioPlayer.setState(2);
                AppLogger.tag("DuAudioPlayer").debug("IMediaPlayer.MEDIA_INFO_BUFFERING_START extra:" + extra);
                break;
            case 702:
                this.audioPlayer.setState(3);
                AppLogger.tag("DuAudioPlayer").debug("IMediaPlayer.MEDIA_INFO_BUFFERING_END extra:" + extra);
                break;
            case 10002:
                this.audioPlayer.setState(7);
                this.audioPlayer.stats.eventKey = "render_start";
                this.audioPlayer.stats.firstFrameRenderEnd = System.currentTimeMillis();
                // Stats are logged before the callback runs, so the render timestamp is reported
                // even when no callback is set.
                this.audioPlayer.reportStats();
                ArrivalReminderConstants callback;
                if (this.audioPlayer.playerCallback != null) {
                    callback = this.audioPlayer.playerCallback;
                    callback.onRenderStart();
                }
                break;
            case 10008:
                DuMediaPlayer player = this.audioPlayer.mediaPlayer;
                // A null mediaPlayer leaves the state as it was.
                if (player != null) {
                    player = this.audioPlayer.mediaPlayer;
                    if (player.isPlaying()) {
                        this.audioPlayer.setState(8);
                    }
                }
                break;
            case 10101:
                ArrivalReminderConstants currentCallback = this.audioPlayer.playerCallback;
        }

        ArrivalReminderConstants lastCallback = this.audioPlayer.playerCallback;
        return true;
    }

    /**
     * Returns false for all inputs.
     */
    @Override
    public final boolean onOtherError(int i, int i1) {
        return false;
    }
}
