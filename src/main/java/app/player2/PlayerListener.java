/*
 * Callback contract a player uses to report lifecycle, buffering, seek, error, size, preload and
 * statistics events to its owner. Every method except onDecodeError and onDownloadResumed must be
 * implemented. Those two have empty defaults, so an implementer may leave them out.
 */
package app.player2;

import com.torveria.media.player.VideoInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import player.stats.SeekInfo2;

/**
 * ═══════════════════════════════════════════════════════════════════════════════
 * 播放器事件监听接口
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public interface PlayerListener {

    void onPrepare();

    void onPrepared();

    void onVideoLoaded(SeekInfo2 seekInfo);

    void onRelease();

    void onReset();

    void onStarted();

    void onPause();

    void onStop();

    void onCompletion();

    void onLoadingChanged(boolean loadingStart);

    void onTimeUpdate(long currentPosition, long duration);

    void onBufferingStart(int url);

    void onBufferingEnd(int url);

    void onSeekComplete(int seekCount, int sessionId);

    /**
     * PrepareOomTask calls this with 3003 after an out-of-memory during prepareAsync.
     */
    void onError(int errorCode);

    void onMediaInfo(HashMap hashMap);

    void onStatsUpdate(HashMap hashMap);

    void onVideoSizeChanged(int width, int height);

    void onPreloadProgress(ArrayList preloadPaths, long loadedBytes);

    void onRenderStart(int preloadSize);

    void onVideoInfo(VideoInfo videoInfo);

    void onExtraInfo(JSONObject jsonObject);

    void onSpeedChange(boolean isSpeedPlay);

    void onRetry();

    /** A decode error (10011): the url, size, decoder kind and mime type; the player falls back to soft decoding itself. */
    default void onDecodeError(HashMap<String, String> data) {
    }

    /** The cache manager resumed this player's download. */
    default void onDownloadResumed() {
    }
}
