/*
 * Runs on the looper given at construction, which AudioPlayer passes as the main looper, and
 * handles two message codes for the shared AudioPlayer. Code 6, posted by SeekListener after a
 * seek, tags the stats as a seek event, records whether the url is cached and logs them. Code 7
 * reads the current position while playback is wanted and reposts itself.
 */
package app.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.log2.AppLogger;

import tcking.poizon.com.dupoizonplayer.cache.PlayerConfig;

public final class EventHandler extends Handler {
    private final AudioPlayer audioPlayer;

    public EventHandler(AudioPlayer audioPlayer, Looper looper) {
        super(looper);
        this.audioPlayer = audioPlayer;
    }

    //6：拖动完成后上报指标；7：每 50ms 轮询一次播放进度
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 6:
                if (this.audioPlayer.stats != null) {
                    this.audioPlayer.stats.seekBegin = this.audioPlayer.seekPosition;
                    this.audioPlayer.stats.eventKey = "seek_compelete";
                    // useCache is set to 0 when PlayerConfig reports the url as cached and to 1
                    // when it does not.
                    if (PlayerConfig.getInstance(this.audioPlayer.context).isCached(this.audioPlayer.url)) {
                        this.audioPlayer.stats.useCache = 0;
                    } else {
                        this.audioPlayer.stats.useCache = 1;
                    }
                    this.audioPlayer.reportStats();
                    AppLogger.tag("DuAudioPlayer").debug("onSeekComplete: ");
                }
                break;
            case 7:
                if (this.audioPlayer.playWhenReady && this.audioPlayer.mediaPlayer != null) {
                    this.audioPlayer.mediaPlayer.getCurrentPosition();
                }
                // The repost is unconditional, so once one message 7 is sent the loop repeats
                // every 50 ms whether or not audio is playing; only removing pending messages
                // stops it.
                this.audioPlayer.eventHandler.sendEmptyMessageDelayed(7, 50L);
        }

    }
}
