/*
 * Holds the shared state of one audio playback session around a native media player: the url, a
 * numeric state code, a seek timestamp, mute and ready flags, and a stats record. Each listener
 * object is built with a reference back to this instance and writes into these public fields as
 * the player reports preparation, buffering, info, seek, completion and error. The event handler
 * processes its messages on the main looper. Connection events feed fillStats, and reportStats
 * writes the accumulated stats as a debug log line.
 */
package app.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;

import app.log2.AppLogger;

import com.torveria.duapp.modules.du_mall_common.views.ArrivalReminderConstants;
import com.torveria.media.player.DuMediaPlayer;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import player.PlayerOption;
import player.stats.PlaybackStats;

/**
 * DuMediaPlayer 的封装类
 */
public final class AudioPlayer implements
        AudioManager.OnAudioFocusChangeListener {

    public final Context context;
    /**
     * Optional; every listener checks it for null before calling into it.
     */
    public ArrivalReminderConstants playerCallback;

    public String url;
    /**
     * Numeric code written by the listeners, for example 6 on prepare, 10 on error and 11 on
     * completion; some write the field directly and others go through setState.
     */
    public int state;
    /**
     * Holds a wall-clock time from System.currentTimeMillis taken when a seek completes, not a
     * media position; EventHandler copies it into stats.seekBegin.
     */
    public long seekPosition;

    //native层的多媒体组件
    public DuMediaPlayer mediaPlayer;

    //准备完成监听
    public final PreparedListener prepareListener = new PreparedListener(this);
    /**
     * Bound to the main looper, so its messages, including the self-reposting 50 ms poll, run on
     * the UI thread whichever thread posts them.
     */
    public final EventHandler eventHandler = new EventHandler(this, Looper.getMainLooper());

    //播放性能指标
    public final PlaybackStats stats = new PlaybackStats();

    //声音是否静音
    public boolean muted;

    //media player 是否准备好
    public boolean prepared;

    //准备好后，是否能播放
    public boolean playWhenReady;

    //播放完成监听
    public final CompletionListener completionListener = new CompletionListener(this);

    //播放失败监听
    public final ErrorListener errorListener = new ErrorListener(this);

    //缓冲监听封装类
    public final BufferingListener bufferingListener = new BufferingListener(this);

    //信息监听(多媒体)
    public final InfoListener infoListener = new InfoListener(this);

    //多媒体事件监听类，记录连接耗时
    public final PlayerEventListener playerEventListener = new PlayerEventListener(this);

    //拖动事件监听器
    public final SeekListener seekListener = new SeekListener(this);

    public final ArrayList<PlayerOption> options = new ArrayList<>();

    public AudioPlayer(Context context) {
        this.context = context;
    }

    //根据不同的 event 赋值不同的 PlaybackStats 属性
    public static void fillStats(AudioPlayer audioPlayer, int event, Bundle bundle) {
        // Only events 2 and 131074 copy values from the bundle, so the bundle must be non-null for
        // those two; any other event leaves stats untouched. Both cases overwrite stats.error, so
        // whichever of the two events arrives later decides its value.
        PlaybackStats stats = audioPlayer.stats;
        switch (event) {
            //http连接的信息
            case 2:
                stats.httpConnectFileSize = bundle.getLong("file_size");
                stats.httpConnectOffset = bundle.getLong("offset");
                stats.streamUrl = bundle.getString("url");
                stats.error = bundle.getInt("error");
                stats.httpCode = bundle.getInt("http_code");
                break;

            //tcp连接的信息
            case 131074:
                stats.tcpConnectFamily = bundle.getInt("family");
                stats.tcpConnectFd = bundle.getInt("fd");
                stats.tcpConnectIp = bundle.getString("ip");
                stats.tcpConnectPort = bundle.getInt("port");
                stats.error = bundle.getInt("error");
                break;
            default:
                break;
        }
    }

    //输出性能指标日志
    public final void reportStats() {
        // mediaInfo is refreshed only while a player exists; otherwise the previous value stays in
        // stats.
        if (mediaPlayer != null) {
            stats.mediaInfo = mediaPlayer.getMediaInfo();
        }
        JSONObject param = new JSONObject();
        try {
            param = new JSONObject(stats.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.tag("DuAudioPlayer").debug(stats.toString());
    }

    @SuppressLint("TimberArgCount")
    public final void setState(int state) {
        // Every change that goes through here is logged; listeners that assign the field directly
        // produce no log line.
        this.state = state;
        AppLogger.tag("DuAudioPlayer").info(": statusChange\uff1a" + this.state);
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
    }
}
