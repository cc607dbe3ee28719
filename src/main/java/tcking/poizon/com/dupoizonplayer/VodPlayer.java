/*
 * Drives one native DuMediaPlayer for on-demand video playback. A URL list set through
 * setVideoUrls or setVideoUrlsWithPreload reaches openVideo, which discards any previous native
 * player, builds a new one in initPlayer from the queued options and gives it a proxy URL in
 * setDataSource; prepare, start, pause, seekTo and the stop and release methods then drive it.
 * Native callbacks on the listener fields update the state code, timestamps and PlaybackStats, and
 * pass events on to the PlayerListener. A Handler on the caller's thread runs reconnects and seek
 * reports, and in slice-cache mode registered players suspend and resume each other's download
 * tasks.
 */
package tcking.poizon.com.dupoizonplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.danikula.videocache.UrlResourceManager;
import com.torveria.duapp.libs.videoplayer.DuVideoPlayer;
import com.torveria.duapp.libs.videoplayer.VideoPlayerHandle;
import com.torveria.media.player.AbstractMediaPlayer;
import com.torveria.media.player.DuMediaPlayer;
import com.torveria.media.player.IMediaPlayer;
import com.torveria.media.player.MediaMeta;
import com.torveria.media.player.SeekInfo;
import com.torveria.mediacache.MediaManager;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.debug.EnvFlags;
import tcking.peldalio.com.dupoizonplayer.NativeCpuMonitor;
import tcking.peldalio.com.dupoizonplayer.VapConfigMode;

import app.log2.AppLogger;

import app.player2.ConcurrencyCounter;
import app.player2.FlushErrorTask;
import app.player2.MediaSource;
import app.player2.NotifyErrorTask;
import app.player2.PerfData;
import app.player2.PlayerListener;
import app.player2.PostReleaseTask;
import app.player2.PrepareOomTask;
import app.player2.VideoOptionModel;
import app.player2.VideoSwitchConfig;

import tcking.poizon.com.dupoizonplayer.cache.CacheModel;
import tcking.poizon.com.dupoizonplayer.cache.MediaCacheManager;
import tcking.poizon.com.dupoizonplayer.cache.PlayerConfig;

import app.netcontrol.PlayNetworkState;
import app.netcontrol.NetManager;

import player.stats.AvInfo;
import player.stats.MediaThreadPool;
import player.stats.PlaybackStats;
import player.stats.PlayerRegistry;
import player.stats.SeekInfo2;
import player.stats.TaggedLogger;

import yt.MediaInfo;
import yt.PlayerError;

/**
 * 视频播放器
 */
public final class VodPlayer implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Shared log channel: the constructor stamps it with taskId, and initPlayer passes its subTag
     * and extraPrefix to each new native player so the native side logs under the same tag.
     */
    public final TaggedLogger logger = new TaggedLogger("DuVodPlayerV3");
    public final Context context;
    /**
     * Replaced in initPlayer by the new native player's hashCode, so it changes each time
     * openVideo rebuilds the player. NetManager keys its per-instance network records by this id,
     * which is why openVideo removes the old record before the id changes and initPlayer registers
     * the new one afterwards.
     */
    public int instanceId;
    /**
     * openVideo returns without doing anything while this is null, so a surface must be assigned
     * before the URL setters can load anything; initPlayer hands it to each new native player, and
     * releaseSurface releases and clears it.
     */
    public Surface surface;
    //可以多个url播放一个视频;
    public ArrayList<String> videoUrls;
    /**
     * The first non-empty entry of the last URL list set; it drives the cache lookups, the log
     * lines and reconnect, which replays only this one entry.
     */
    public String videoUrl = "";
    public String contentId = "";
    /**
     * URL actually given to the native player, computed in setDataSource: the cache manager's
     * proxy for the whole URL list, or videoUrl itself once useCachedSource is set.
     */
    public String proxyUrl;
    /**
     * Playback state code; changeStatus spells out the meanings 1 through 13. isPlayerActive
     * treats 1, 5 and 10 as inactive, and reconnect does nothing at 12 or 13. Several callbacks
     * assign it directly, which skips the listener call that changeStatus makes.
     */
    public int state = 1;
    /**
     * Cleared when prepare begins and set only after prepareAsync returns; while a native player
     * exists and this is false, getCurrentPosition returns 0 without asking the player.
     */
    public boolean preparing = false;
    /**
     * Set by onPrepared and cleared by openVideo; start and pause only call the native player's
     * start or pause while this is true, otherwise their intent waits in wantPlay and
     * pausedByUser.
     */
    public boolean prepared;
    public boolean renderStarted;
    public boolean muted;
    /**
     * Last position read from the native player. onError snapshots it before the error task runs,
     * and reconnect passes it to setStartPosition so the rebuilt player begins there.
     */
    public long currentPosition = 0L;
    public boolean debug = false;
    /**
     * Queue of native options. setPlayerOptions, setMediaConfig and setStartPosition append to it,
     * and initPlayer applies each entry to the new player in insertion order and then empties it,
     * so each entry reaches only the next player built.
     */
    public final ArrayList<MediaSource> options = new ArrayList<>();
    /**
     * 锁定播放器 mediaplayer
     */
    public final Object playerLock = new Object();
    /**
     * Current native player, guarded by playerLock. It is null before the first openVideo and
     * after stop or release; those methods null the field first and let a pool thread stop or
     * release the detached instance.
     */
    public DuMediaPlayer mediaPlayer;
    public AudioManager audioManager;
    /**
     * User intents recorded by start and pause even when no player is ready; onPrepared replays
     * them, and reconnect chooses between start and pause from wantPlay.
     */
    public boolean pausedByUser = false;
    public boolean wantPlay;
    /**
     * Retries counted by reconnect against maxReconnect; with a limit of 3, calls made at counts
     * 0, 1 and 2 rebuild the player and the fourth call reports onError. stop and release reset it
     * to 0.
     */
    public int reconnectCount = 0;
    public long lastCompletionMs = -1L;
    /**
     * -10 marks the value as not set: initPlayer applies setRepeatCount only for another value and
     * otherwise falls back to setLooping(looping).
     */
    public int repeatCount = -10;
    public boolean looping;
    /**
     * True whenever there is no usable native player: openVideo sets it before tearing down, stop
     * and release set it, and several steps set it when they find mediaPlayer null. Only
     * initPlayer clears it, after a new player exists. getCurrentPosition and getDuration return 0
     * while it is set, and reportTimeoutStats posts nothing.
     */
    public boolean released;
    /** Set once a failed HEAD check on an auth_key URL has been taken as a 403, so that happens only once (HeadCheckTask). */
    public boolean fileDownloaded;
    /**
     * Start position for the next preparation, written by setStartPosition; onPrepared seeks to it
     * when it is not 0.
     */
    public long seekWhenPrepared;
    /**
     * Framework code from the last onError; reconnect hands it to the listener's onError once the
     * retries are used up, together with lastError's code and message.
     */
    public int errorCode = 0;
    public PlayerError lastError = new PlayerError(0, "");

    public NativeCpuMonitor cpuMonitor;

    /**
     * 视频宽高
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * 视频帧宽高比例的分子
     */
    public int videoSarNum;
    /**
     * 视频帧宽高比例的分母
     */
    public int videoSarDen;
    /**
     * Cached media length. The URL setters reset it to 0, and getDuration reloads it from the
     * player only once prepared and while it is still 0 or negative.
     */
    public long duration = 0L;
    /**
     * Mirror of optionModel.softDecode; setPlayerOptions copies it from the model and uses it to
     * choose the mediacodec options.
     */
    public boolean softTypeEnabled = false;
    /**
     * High-water marks kept by getCurrentPosition with Math.max, so they never decrease within one
     * VodPlayer even when the position jumps back after a seek.
     */
    public long maxPlayedPosition;
    public long maxPlayableDuration;
    /**
     * Set by onDetailError for error codes -111 and -64. From then on setDataSource plays videoUrl
     * directly instead of asking for a proxy, and openVideo skips the cache and preload checks.
     */
    public boolean useCachedSource = false;

    /**
     * Codec hints read by setMediaConfig: codeType, width, height and extraData;
     * checkVideoSizeMismatch also copies all entries into its report.
     */
    public Map<String, String> headers;
    public VideoOptionModel optionModel;
    public long tcpStartTs = 0L;
    public long tcpEndTs = 0L;
    public long tcpSecondTs = 0L;
    public long lastTcpTs = 0L;
    /**
     * Stream bitrate copied from the media meta in reportPlaybackInfo; info 33337 substitutes
     * 102400 while it is still 0 before handing it to the download state.
     */
    public long bitrate;

    /**
     * Reused by native event 2233 to hold the time between finding stream info and the decoder
     * opening, clamped to 0 when the decoder opened first.
     */
    public long aSlowCount;
    /**
     * Seek timing. seekStartTs comes from onSeekStart or seekToAccurate, seekCompleteTsLong from
     * onSeekComplete, seekRenderTs only from seekToAccurate, and seekRenderStartTs from info
     * 10008, which turns their differences into a SeekInfo2.
     */
    public long seekCompleteTs;
    public long seekCompleteTsLong;
    public long seekRenderTs;
    public long seekStartTs;
    public long seekRenderStartTs;
    /**
     * Width and height from onSeekStatistics; info 10008 reports them in SeekInfo2's
     * seekRetryCount and seekFlags fields.
     */
    public int seekVideoWidth;
    public int seekVideoHeight;
    /**
     * The two values from onSeekAccurateComplete; info 10008 reports them as SeekInfo2's position
     * and dropVideoFrame.
     */
    public long seekAccurateFirstTs;
    public int seekAccurateExtra;

    public int preloadSize;
    /**
     * Result of the cache manager's isPreloaded check in openVideo; in cache mode it adds the
     * is-play-from-cache option, and it is copied into the stats and passed to several listener
     * callbacks.
     */
    public boolean preload;
    public PlayerListener eventListener;
    /**
     * Owner handle used by logPlayerEvent, which expects its player to be a DuVideoPlayer.
     */
    public VideoPlayerHandle playerManager;

    /**
     * Handler on the looper of the HandlerThread given to the constructor; reconnects, seek
     * reports, timeout reports and post-release tasks are queued here instead of running on the
     * calling thread.
     */
    public final Handler handler;

    public String defaultSourcePage = "";
    public String sourcePage = "";

    /**
     * Set when the size from the stream disagrees with the size given in headers; setMediaConfig
     * then ignores the header hints, so the reconnect that the mismatch triggers builds a player
     * without them.
     */
    public boolean headerMismatch;
    public final PlaybackStats stats;

    public final int maxReconnect = 3;

    /**
     * -1 means never set. setPlaybackBuffer stores the value even without a native player, and
     * onPrepared reapplies positive values to the prepared player; start always sets 20.
     */
    public int playbackBuffer = -1;
    /**
     * extra value from the latest buffering-start info (701). onBufferingInfo reports this value
     * for both the start and the following end, whatever extra the end event carried.
     */
    public int bufferingExtra;
    /**
     * Number taken from the process-wide NetManager.taskCounter at construction, so each VodPlayer
     * gets its own; it names this player's download task to the cache manager and tags its log
     * lines.
     */
    public int taskId = 0;
    public long bufferStartTs;
    public long bufferEndTs;
    public long downloadStartTs;
    public long downloadEndTs;
    public long prepareStartTs;
    public long startTs;
    public long initDoneTs;

    public long preparedCallbackTs;
    public long setUrlTs;
    public long setSurfaceTs;
    public long callStartTs;
    // 视频真正开始渲染时间戳，不是第一帧预渲染
    public long renderStartTs;
    public long secondFrameTs;

    public int vdecErrorCode = 0;
    /**
     * 1 when Bluetooth A2DP or SCO audio was on at an initPlayer call; no code here sets it back
     * to 0.
     */
    public int audioDeviceType = 0;
    public boolean useSoftDecode = false;
    /**
     * Lets info 10011 act once: after the first decode error it is true and further 10011 events
     * only fill stats. onDetailError clears it when it turns soft decoding back off for large
     * video, so a later hardware decode error can again switch to soft decoding.
     */
    public boolean decodeErrorReported = false;
    public boolean checkBufferWithFrame = false;
    public boolean useSurfaceView = false;

    /**
     * -1 until the first start stores the preload length as the playTraffic extra; afterwards
     * start leaves that extra alone.
     */
    public int playTrafficReported = -1;

    /**
     * Download coordination flags for cache mode. hasEnoughData is set by info 33337 and cleared
     * by resumeDownload and reconnect; downloadEof is set by 33341 and cleared by reconnect. While
     * either is set, suspendOtherPlayers resumes every task instead of suspending the other
     * players.
     */
    public boolean hasEnoughData = false;
    public boolean downloadEof = false;
    /**
     * Marks this player as the one that suspended the others' downloads; start and
     * suspendOtherPlayers set it. When it is set, 33337 and 33338 hand priority back and forth
     * instead of touching only this task, and release resumes every task.
     */
    public boolean downloadSuspended = false;
    /**
     * Gate for onDownloadStateChange: a suspend report pauses this task's download only while it
     * is true. suspendOtherPlayers clears it on this player and resumeOtherAndSuspendSelf on the
     * others.
     */
    public boolean resumeRequested = false;

    /**
     * A decode mode whose value is above 0 makes setPlayerOptions queue enable-vapc-decode and
     * vap-scale-mode with these two values.
     */
    public VapConfigMode.vapDecodeMode vapDecodeMode = VapConfigMode.vapDecodeMode.ARES_PLAYER_ALPHA_NONE;
    public VapConfigMode.vapScaleMode vapScaleMode = VapConfigMode.vapScaleMode.PADDED_WITH_SPACE_BARS;
    public boolean prefetchContainerCmd = false;

    /**
     * Size from the headers' codec hints, set by setMediaConfig, and size first reported by
     * onVideoSizeChanged; checkVideoSizeMismatch compares the two once all four are positive.
     */
    public int extraDataWidth, extraDataHeight;
    public boolean hasExtraData, headerSizeKnown;
    public int headerWidth, headerHeight;
    /**
     * Slice size sent to the proxy as slice_size; together with the MEDIACACHE cache model, a
     * value above 0 switches on cache mode (isCacheMode).
     */
    public int sliceSize = 0;
    /** Settings the controller hands in (VodPlayerController's setters, on the player's thread). */
    public Map<String, String> configCodec;
    public boolean hdVideoSwitch;
    /** 1 once a speed other than 1.0 was set. */
    public int speedModified;
    public boolean firstDetailVideo;
    public String pageType;
    /** Cleared by PlayerFlagSetter (the controller's clearPlayingFlag). */
    public boolean isDingDurationPlaying;
    /**
     * Entries copied into the headers of the proxy request in setDataSource, before sourcePage and
     * the cache-mode entries, which overwrite keys of the same name.
     */
    public final HashMap<String, String> extraParams = new HashMap<>();
    /**
     * Read by the task posted from reportTimeoutStats, which reports count and maximum only when
     * the count is above 0.
     */
    public int msgTimeoutCount;
    public long msgTimeoutMax = 0L;
    public long msgTimeoutStart = 0L;

    public int completionCount = 0;
    /**
     * Set to 1 by seekTo or seekToAccurate for a positive target; nothing here sets it back.
     */
    public int seekType = 0;
    public int seekCount = 0;
    /**
     * Byte count handed to pauseDownload by onDownloadStateChange, which then resets it to 0.
     */
    public int suspendedBytes = 0;

    public final IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {

        // Runs when native preparation completes. It records size, aspect and duration, notifies
        // the listener, and then replays what callers asked for before the player was ready: a
        // positive buffer size, the start position, a start and a pause. The pause check comes
        // after the start so a recorded user pause is applied last, and startPlaybackIfReady
        // finally moves the state to 8 when play is wanted.
        @Override
        public void onPrepared(IMediaPlayer mp) {
            logger.logDebug("instanceId: " + instanceId + ", onPrepared: width = " + videoWidth + " | height = " + videoHeight + " | sarNum = "
                    + videoSarNum + " | sarDen = " + videoSarDen + "curVideoUrl:" + videoUrl);
            // stop, release and openVideo null the field; if one of them ran before this callback,
            // it only marks the player released and records nothing.
            if (mediaPlayer == null) {
                released = true;
                return;
            }
            preparedCallbackTs = System.currentTimeMillis();
            System.currentTimeMillis();
            System.currentTimeMillis();
            // Closes the span opened by reportNetworkState(2) in prepare: NetManager gets the time
            // since downloadStartTs.
            reportNetworkState(3);

            stats.prepareBlockEnd = System.currentTimeMillis();
            prepared = true;
            // Assigned directly rather than through changeStatus, so the listener's
            // onBufferingStart is not called for the prepared state.
            state = 6;
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            videoSarNum = mp.getVideoSarNum();
            videoSarDen = mp.getVideoSarDen();
            duration = mp.getDuration();

            logger.logInfo("instanceId: " + instanceId + ", onPrepared: width = " + videoWidth + " | height = " + videoHeight + " | sarNum = "
                    + videoSarNum + " | sarDen = " + videoSarDen);
            if (eventListener != null) {
                eventListener.onPrepared();
            }
            // The default -1 and any other non-positive value are skipped.
            int buffer = playbackBuffer;
            if (buffer > 0) {
                setPlaybackBuffer(buffer);
            }
            // seekTo() 可能会修改 seekWhenPrepared，先拷贝一份
            long seekToPosition = seekWhenPrepared;
            logger.logInfo("onPrepared mSeekWhenPrepared:" + seekWhenPrepared);
            // A saved position of 0 needs no seek. seekTo acts only when isPlayerActive holds,
            // which state 6 set just above satisfies with the player checked earlier.
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            if (wantPlay) {
                start();
            }
            if (pausedByUser) {
                pause();
            }
            startPlaybackIfReady();
        }
    };

    public final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion() {
            logger.logDebug("instanceId: " + instanceId + ", onCompletion: curVideoUrl:" + videoUrl);
            state = 11;
            if (lastCompletionMs > 0) {
                System.currentTimeMillis();
            }
            lastCompletionMs = System.currentTimeMillis();
            if (eventListener != null) {
                eventListener.onCompletion();
            }
            completionCount++;
        }
    };

    public final IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {

        // Inspects detailed native errors for side effects and always returns false. Two
        // connection codes switch later openings to the direct URL, decoder error 2050 records the
        // decoder code and may turn soft decoding off, and 3005 is only logged.
        @Override
        public boolean onDetailError(PlayerError err) {
            lastError = err;
            logger.logWarning("onDetailError: " + err);
            // For these two codes the next setDataSource skips the proxy and plays videoUrl
            // directly; the config manager is told about the connection error as well.
            if (-111 == err.code || -64 == err.code) {
                useCachedSource = true;
                PlayerConfig.getManager(context).onConnectError();
            }
            // The message of error 2050 carries a numeric decoder code; if it does not parse,
            // vdecErrorCode and stats keep their previous values and a warning is logged.
            if (err.code == 2050) {
                try {
                    vdecErrorCode = Integer.parseInt(err.message);
                    if (stats != null) {
                        stats.decodeErrorCode = vdecErrorCode;
                    }
                } catch (Exception exception) {
                    logger.logWarning("onDetailError: createVdecErrorCode  exception failed " + vdecErrorCode);
                }

                // With soft decoding on and a width or height above 1920, for example 2560x1440,
                // soft decoding is turned off for the next initPlayer and decodeErrorReported is
                // cleared so info 10011 may switch decoders again; the listener gets
                // error_code_2k_or_4k with the value 6. Smaller videos, or hardware decoding,
                // leave the settings alone.
                if (useSoftDecode && (videoWidth > 1920 || videoHeight > 1920)) {
                    setSoftType(false);
                    decodeErrorReported = false;
                    useSoftDecode = false;
                    if (eventListener != null) {
                        HashMap<String, String> data = new HashMap<>();
                        data.put("error_code_2k_or_4k", String.valueOf(6));
                        eventListener.onMediaInfo(data);
                    }
                }

            } else if (3005 == err.code) {
                logger.logWarning("onDetailError: parse vap info failed " + vdecErrorCode);
            }
            return false;
        }

        // Handles a fatal native error: state becomes 10, NetManager's error count for this
        // instance goes up, and the current position is saved before NotifyErrorTask runs on the
        // media pool. Always returns true.
        @Override
        public boolean onError(int framework_err, int impl_err) {
            logger.logWarning("onError: " + framework_err + "," + impl_err);
            state = 10;
            reportNetworkState(4);
            errorCode = framework_err;
            // getCurrentPosition returns 0 when a player exists but is released or not yet marked
            // preparing, so the saved position can be 0.
            currentPosition = getCurrentPosition();
            MediaThreadPool.execute(new NotifyErrorTask(VodPlayer.this));
            return true;
        }
    };

    public final BufferingUpdateListener bufferingListener = new BufferingUpdateListener();

    public final IMediaPlayer.OnSeekCompleteListener seekListener = new IMediaPlayer.OnSeekCompleteListener() {

        // Stamps both completion fields with the same time; seekCompleteTsLong feeds SeekInfo2's
        // seekDuration in info 10008 and seekCompleteTs the stats posted by handler message 6. The
        // listener is told through its onRelease callback.
        @Override
        public void onSeekComplete() {
            logger.logDebug("onSeekComplete");
            seekCompleteTsLong = seekCompleteTs = System.currentTimeMillis();
            if (eventListener != null) {
                eventListener.onRelease();
            }
        }

        // Keeps the result and first-frame values of an accurate seek for the SeekInfo2 built at
        // info 10008.
        @Override
        public void onSeekAccurateComplete(int result, int firstFrameRet) {
            logger.logDebug("onSeekAccurateComplete");
            seekAccurateFirstTs = result;
            seekAccurateExtra = firstFrameRet;
        }

        // Opens the seek timing that info 10008 closes; the listener receives the start time and
        // the position at that moment through onTimeUpdate.
        @Override
        public void onSeekStart(IMediaPlayer mp) {
            logger.logDebug("onSeekStart");
            seekStartTs = System.currentTimeMillis();
            if (eventListener != null) {
                eventListener.onTimeUpdate(seekStartTs, mp.getCurrentPosition());
            }
        }

        @Override
        public void onSeekInfo(IMediaPlayer mp, SeekInfo seekInfo) {
            logger.logDebug(seekInfo.toString());
        }

        @Override
        public void onSeekStatistics(IMediaPlayer mp, int width, int height) {
            seekVideoWidth = width;
            seekVideoHeight = height;
        }
    };

    public final IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {

        // Forwards each size change to the listener's onSeekComplete(width, height). The first
        // positive size becomes the header size and triggers checkVideoSizeMismatch; later changes
        // do not. The size fields are then refreshed from the player's getters rather than from
        // the arguments.
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
            logger.logDebug("onVideoSizeChanged: width = " + width + " | height = " + height);
            if (eventListener != null) {
                eventListener.onSeekComplete(width, height);
            }
            if (!headerSizeKnown && width > 0 && height > 0) {
                headerWidth = width;
                headerHeight = height;
                headerSizeKnown = true;
                checkVideoSizeMismatch(VodPlayer.this);
            }
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            videoSarNum = mp.getVideoSarNum();
            videoSarDen = mp.getVideoSarDen();
        }
    };

    public final IMediaPlayer.OnVideoInfoListener videoInfoListener = new IMediaPlayer.OnVideoInfoListener() {
    };

    /**
     * Compares the size from the stream with the size given in the header hints, acting only when
     * both are known and all four numbers are positive. For example, hints of 720x1280 against a
     * stream of 1080x1920 set headerMismatch and post message 4, whose reconnect rebuilds the
     * player without the hints; in MEDIACACHE mode the cache library also receives event 4001 with
     * the headers, the stream size, the retry count, contentId and URL. Equal sizes only log.
     */
    public static void checkVideoSizeMismatch(VodPlayer player) {
        String message = "mVideoWidthFromeHeader:" + player.headerWidth + ", mVideoWidthFromExtraData:" + player.extraDataWidth
                + ", mVideoHeightFromeHeader:" + player.headerHeight + ", mVideoHeightFromExtraData:" + player.extraDataHeight;
        TaggedLogger logger = player.logger;
        logger.logDebug(message);
        if (player.headerSizeKnown && player.hasExtraData && player.extraDataWidth > 0 && player.extraDataHeight > 0
                && player.headerHeight > 0 && player.headerWidth > 0) {
            if (player.headerWidth != player.extraDataWidth || player.headerHeight != player.extraDataHeight) {
                logger.logWarning("videoInfo FromExtraData doesn't match origin videoinfo");
                player.headerMismatch = true;
                // Queued to the handler so reconnect runs on the handler's thread rather than
                // inside this size callback.
                player.handler.sendEmptyMessageDelayed(4, 0L);
                try {
                    HashMap<String, String> data = new HashMap<>();
                    data.putAll(player.headers);
                    data.put("videoWidth", String.valueOf(player.headerWidth));
                    data.put("videoHeight", String.valueOf(player.headerHeight));
                    data.put("errorCount", String.valueOf(player.reconnectCount));
                    data.put("contentId", player.contentId);
                    data.put("url", player.videoUrl);
                    if (PlayerConfig.cacheModel == CacheModel.MEDIACACHE) {
                        MediaManager.getInstance().CallPlayerEvent(4001, data);
                    }
                } catch (Exception e) {
                    logger.logWarning(e.getMessage());
                }
            }
        }
    }

    /**
     * Copies connection details from a native bundle into the stats: code 2 (HTTP open done) fills
     * file size, offset, URL, error and HTTP code; 131074 (TCP open done) fills family, fd, IP,
     * port and error. Any other code changes nothing, and both write stats.error, so the later
     * event wins.
     */
    public static void reportNetworkEvent(VodPlayer player, int what, Bundle bundle) {
        PlaybackStats stats = player.stats;
        if (what != 2) {
            if (what == 131074) {
                stats.tcpConnectFamily = bundle.getInt("family");
                stats.tcpConnectFd = bundle.getInt("fd");
                stats.tcpConnectIp = bundle.getString("ip");
                stats.tcpConnectPort = bundle.getInt("port");
                stats.error = bundle.getInt("error");
            }
        } else {
            stats.httpConnectFileSize = bundle.getLong("file_size");
            stats.httpConnectOffset = bundle.getLong("offset");
            stats.streamUrl = bundle.getString("url");
            stats.error = bundle.getInt("error");
            stats.httpCode = bundle.getInt("http_code");
        }
    }

    public final DuMediaPlayer.OnNativeInvokeListener nativeInvokeListener = new DuMediaPlayer.OnNativeInvokeListener() {
        // Receives native timing events. Codes 1 and 2 bracket the HTTP open, 131073 and 131074
        // the TCP connect, 196609 and 196610 DNS resolution, each stamping a start or end time in
        // stats; 2233 delivers the native preparation timeline and 2234 extra timestamps for the
        // stats. Other codes are ignored.
        @Override
        public void onNativeInvoke(int what, Bundle bundle) {
            switch (what) {
                case 1: {
                    lastTcpTs = System.currentTimeMillis();
                    stats.httpConnectStart = lastTcpTs;
                    String msg = "start video " + videoUrl;
                    AppLogger.tag("VideoNetLog").error(msg);
                    logger.logDebug("EVENT_WILL_HTTP_OPEN");
                    break;
                }
                case 2: {
                    tcpEndTs = System.currentTimeMillis();
                    stats.httpConnectEnd = tcpEndTs;
                    String msg = "end video " + videoUrl;
                    AppLogger.tag("VideoNetLog").error(msg);
                    logger.logDebug("EVENT_DID_HTTP_OPEN");
                    reportNetworkEvent(VodPlayer.this, what, bundle);
                    break;
                }
                case 2233: {
                    PerfData perfStats = stats.perfData;
                    // Values are fetched with get and cast, so a value stored under another type
                    // throws ClassCastException here.
                    perfStats.prepareTs = (Long) bundle.get("prepareTs");
                    perfStats.openInputTs = (Long) bundle.get("openInputTs");
                    perfStats.findStreamsInfoTs = (Long) bundle.get("findStreamsInfoTs");
                    perfStats.openComponentTs = (Long) bundle.get("openComponentTs");
                    perfStats.decoderOpenTs = (Long) bundle.get("decoderOpenTs");
                    perfStats.willDecodeOpenTs = (Long) bundle.get("willDecodeOpenTs");
                    perfStats.preparedTs = (Long) bundle.get("preparedTs");
                    perfStats.decodeFirstFrameTs = (Long) bundle.get("decodeFirstFrameTs");
                    perfStats.preRenderFirstFrameTs = (Long) bundle.get("preRenderFirstFrameTs");
                    perfStats.renderStartFrameTs = (Long) bundle.get("renderStartFrameTs");
                    perfStats.isAsyncInitDecoder = (Integer) bundle.get("isAsyncInitDecoder");
                    perfStats.isAsyncConfigDecoder = (Integer) bundle.get("isAsyncConfigDecoder");
                    perfStats.allNativeInstanceCnt = (Integer) bundle.get("allNativeInstanceCnt");
                    perfStats.allFFPInstanceCnt = (Integer) bundle.get("allFFPInstanceCnt");
                    perfStats.allCodecInstanceCnt = (Integer) bundle.get("allCodecInstanceCnt");
                    logger.logWarning(perfStats.toString());

                    //耗时统计
                    stats.openInputTime = perfStats.openInputTs - perfStats.prepareTs;
                    stats.findStreamInfoTime = perfStats.findStreamsInfoTs - perfStats.openInputTs;
                    stats.openComponentTime = perfStats.openComponentTs - perfStats.findStreamsInfoTs;
                    // Decoder wait is clamped: findStreamsInfoTs 1300 and decoderOpenTs 1350 give
                    // 50, while a decoder opened at 1250 gives 0 instead of -50.
                    if (perfStats.findStreamsInfoTs > perfStats.decoderOpenTs) {
                        aSlowCount = 0;
                    } else {
                        aSlowCount = perfStats.decoderOpenTs - perfStats.findStreamsInfoTs;
                    }
                    stats.waitDecodeOpenTime = aSlowCount;

                    stats.preparedTime = perfStats.preparedTs - perfStats.prepareTs;
                    stats.decodeFirstFrameTime = perfStats.decodeFirstFrameTs - perfStats.preparedTs;

                    stats.preRenderFirstFrameTime = perfStats.preRenderFirstFrameTs - perfStats.decodeFirstFrameTs;
                    stats.totalPreRenderTime = perfStats.preRenderFirstFrameTs - perfStats.prepareTs;

                    stats.asyncInitVideoDecode = perfStats.isAsyncInitDecoder;
                    stats.asyncConfigVideoDecode = perfStats.isAsyncConfigDecoder;
                    stats.renderStartTime = perfStats.renderStartFrameTs - perfStats.prepareTs;
                    // Pre-render time may not exceed the time to render start and may not be
                    // negative; otherwise the render-start time replaces it. Example: prepare at
                    // 1000, pre-render at 1500 and render start at 1400 give 500 against 400, so
                    // 400 is kept.
                    if (stats.totalPreRenderTime > stats.renderStartTime || stats.totalPreRenderTime < 0) {
                        stats.totalPreRenderTime = stats.renderStartTime;
                    }
                    // Same guard for the first-frame pre-render gap, which is then replaced by the
                    // gap from the first decoded frame to render start.
                    if (stats.preRenderFirstFrameTime > stats.renderStartTime || stats.preRenderFirstFrameTime < 0) {
                        stats.preRenderFirstFrameTime = perfStats.renderStartFrameTs - perfStats.decodeFirstFrameTs;
                    }
                    // The shared pool is created lazily, so it is made here before its queue is
                    // touched.
                    if (MediaThreadPool.pool == null) {
                        MediaThreadPool.ensurePool();
                    }
                    MediaThreadPool.pool.getQueue().size();

                    logger.logWarning(stats.toString());

                    logger.logInfo("uploadFirstFrame  into");
                    if (eventListener != null) {
                        eventListener.onLoadingChanged(preload);
                    }
                    logger.logDebug("init player costTime" + (initDoneTs - startTs));
                    // Publishes the native instance counts process-wide through NetManager, next
                    // to the Java-side instanceCount.
                    NetManager.instanceCountNums.nativeCount = perfStats.allNativeInstanceCnt;
                    NetManager.instanceCountNums.ffpCount = perfStats.allFFPInstanceCnt;
                    NetManager.instanceCountNums.codecCount = perfStats.allCodecInstanceCnt;
                    NetManager.instanceCountNums.iPlayerCount = NetManager.instanceCount;
                    break;
                }
                case 2234: {
                    if (bundle == null) {
                        break;
                    }
                    // Every key in the bundle is stored as a long string; Bundle.getLong yields 0
                    // for a key holding another type. The Java-side timestamps and flags are added
                    // after the bundle's keys, so they overwrite bundle entries of the same name.
                    for (String timestampKey : bundle.keySet()) {
                        stats.extras.put(timestampKey, String.valueOf(bundle.getLong(timestampKey)));
                    }
                    stats.extras.put("v555BufferCheckOptimization", String.valueOf(VideoSwitchConfig.switchMode));
                    stats.extras.put("setVideoUrlTs", String.valueOf(setUrlTs));
                    stats.extras.put("setSurfaceTs", String.valueOf(setSurfaceTs));
                    stats.extras.put("preparedCallbackTs", String.valueOf(preparedCallbackTs));
                    stats.extras.put("callStartTs", String.valueOf(callStartTs));
                    stats.extras.put("playFromMapExternalFile", String.valueOf(stats.playFromExternalFile));
                    // Written here unconditionally once rendering has started, while render start
                    // (info 3) writes the same key only when it is absent.
                    if (renderStartTs > 0) {
                        stats.extras.put("videoRenderStartTs", String.valueOf(renderStartTs));
                    }
                    break;
                }
                case 131073:
                    tcpStartTs = System.currentTimeMillis();
                    stats.tcpConnectStart = tcpStartTs;
                    logger.logDebug("CTRL_WILL_TCP_OPEN");
                    break;
                case 131074:
                    tcpSecondTs = System.currentTimeMillis();
                    stats.tcpConnectEnd = tcpSecondTs;
                    logger.logDebug("CTRL_DID_TCP_OPEN");
                    reportNetworkEvent(VodPlayer.this, what, bundle);
                    break;
                case 196609:
                    stats.dnsAnalysisStart = System.currentTimeMillis();
                    logger.logDebug("CTRL_WILL_DNS_OPEN");
                    break;
                case 196610:
                    stats.dnsAnalysisEnd = System.currentTimeMillis();
                    logger.logDebug("CTRL_DID_DNS_OPEN");
                    break;
                default:
                    break;
            }
        }
    };

    public final IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {

        /**
         * 0s,1s,3s ==> vslow,aslow,vdrop
         */
        @Override
        public boolean onNotifyAvdiff(int msg1, int msg2) {
            // Counts audio/video sync events by playback position: positions under 1000 also count
            // in noSynOnOne and under 3000 in noSynOnThree, and every event counts in noSynAll. At
            // 800 a vslow event raises all three vSlowCount values, at 2500 only two. msg1 values
            // other than 0, 1 and 2 are only logged. Always returns false.
            long currentTimeStamp = getCurrentPosition();
            if (stats != null) {
                AvInfo avInfo = stats.avInfo;
                if (msg1 == 0) {
                    //vslow
                    if (currentTimeStamp < 1000) {
                        avInfo.noSynOnOne.vSlowCount++;
                    }
                    if (currentTimeStamp < 3000) {
                        avInfo.noSynOnThree.vSlowCount++;
                    }
                    avInfo.noSynAll.vSlowCount++;
                } else if (1 == msg1) {
                    //aslow
                    if (currentTimeStamp < 1000) {
                        avInfo.noSynOnOne.aSlowCount++;
                    }
                    if (currentTimeStamp < 3000) {
                        avInfo.noSynOnThree.aSlowCount++;
                    }
                    avInfo.noSynAll.aSlowCount++;
                } else if (2 == msg1) {
                    //vdrop
                    if (currentTimeStamp < 1000) {
                        avInfo.noSynOnOne.vDropCount++;
                    }
                    if (currentTimeStamp < 3000) {
                        avInfo.noSynOnThree.vDropCount++;
                    }
                    avInfo.noSynAll.vDropCount++;
                }
                // Only vslow and aslow carry a difference in msg2; it widens each bucket's range,
                // so with min 40 and max 90 an msg2 of 25 lowers min to 25 and leaves max at 90.
                if (msg1 == 0 || 1 == msg1) {
                    //diff time 取最小值和最大值
                    if (currentTimeStamp < 1000) {
                        avInfo.noSynOnOne.minDiffTime = avInfo.noSynOnOne.minDiffTime < msg2 ? avInfo.noSynOnOne.minDiffTime : msg2;
                        avInfo.noSynOnOne.maxDiffTime = avInfo.noSynOnOne.maxDiffTime > msg2 ? avInfo.noSynOnOne.maxDiffTime : msg2;
                    }
                    if (currentTimeStamp < 3000) {
                        avInfo.noSynOnThree.minDiffTime = avInfo.noSynOnThree.minDiffTime < msg2 ? avInfo.noSynOnThree.minDiffTime : msg2;
                        avInfo.noSynOnThree.maxDiffTime = avInfo.noSynOnThree.maxDiffTime > msg2 ? avInfo.noSynOnThree.maxDiffTime : msg2;
                    }
                    avInfo.noSynAll.minDiffTime = avInfo.noSynAll.minDiffTime < msg2 ? avInfo.noSynAll.minDiffTime : msg2;
                    avInfo.noSynAll.maxDiffTime = avInfo.noSynAll.maxDiffTime > msg2 ? avInfo.noSynAll.maxDiffTime : msg2;
                }
            }
            String stringBuilder = "calAVSyn vSlow: msg1:" + msg1 + ", msg2:" + msg2 + "currentTimeStamp:" + currentTimeStamp;
            logger.logInfo(stringBuilder);
            logger.logInfo(stats.avInfo.noSynAll.toString());

            return false;
        }

        // Dispatches native info codes and always returns true; without a listener it returns at
        // once and handles nothing. After the switch, every code, handled or not, is passed to the
        // listener's onVideoSizeChanged(what, extra).
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {

            if (eventListener == null) {
                return true;
            }
            switch (what) {
                case 3:
                    // Render start: state 7 through changeStatus, render times recorded (the
                    // extras key only if not already present), the stats reported, then the
                    // listener's onReset and onSpeedChange(preload).
                    changeStatus(7);
                    renderStartTs = System.currentTimeMillis();
                    if (!stats.extras.containsKey("videoRenderStartTs")) {
                        stats.extras.put("videoRenderStartTs", String.valueOf(renderStartTs));
                    }
                    renderStarted = true;
                    stats.eventKey = "render_start";
                    stats.firstFrameRenderEnd = System.currentTimeMillis();
                    initDoneTs = System.currentTimeMillis();
                    reportPlaybackInfo();
                    eventListener.onReset();
                    eventListener.onSpeedChange(preload);
                    logger.logDebug("init player costTime" + (initDoneTs - startTs));
                    logger.logDebug("MEDIA_INFO_VIDEO_RENDERING_START");
                    break;
                case 4:
                    eventListener.onVideoSizeChanged(what, extra);
                    break;
                // Second rendered frame: the extras key keeps its first value, while perfData gets
                // the latest.
                case 31:
                    secondFrameTs = System.currentTimeMillis();
                    if (!stats.extras.containsKey("videoRenderSecondFrameTs")) {
                        stats.extras.put("videoRenderSecondFrameTs", String.valueOf(secondFrameTs));
                    }
                    if (stats != null && stats.perfData != null) {
                        stats.perfData.secondFrameRenderTs = secondFrameTs;
                    }
                    logger.logDebug("MEDIA_INFO_VIDEO_SECOND_FRAME");
                    break;
                // Hardware decode failure. Only the first one per decodeErrorReported cycle is
                // acted on: the listener gets onDecodeError, soft decoding is switched on and
                // message 4 reconnects, so the rebuilt player gets mediacodec 0 from
                // setPlayerOptions. The stats are updated for every such event.
                case 10011: {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("url", videoUrl);
                    data.put("width", String.valueOf(videoWidth));
                    data.put("height", String.valueOf(videoHeight));
                    if (stats != null) {
                        data.put("isHardCode", String.valueOf(stats.isHardDecode));
                        data.put("mimeType", stats.codecName);
                        stats.decodeErrorCode = 10011;
                    }
                    if (eventListener != null && !decodeErrorReported) {
                        eventListener.onDecodeError(data);
                        decodeErrorReported = true;
                        logger.logDebug("instanceId: " + instanceId + ", DecodeError:" + data.toString());
                        if (optionModel != null) {
                            setSoftType(true);
                            handler.sendEmptyMessageDelayed(4, 0L);
                        }
                        if (PlayerConfig.cacheModel == CacheModel.MEDIACACHE) {
                            MediaManager.getInstance().CallPlayerEvent(4002, data);
                        }
                    }
                    break;
                }
                // Counts asynchronous operations by extra 0 to 3; other values change no counter
                // but are still logged.
                case 10022: {
                    if (stats != null) {
                        if (extra == 0) {
                            stats.asyncPrepareCount++;
                        } else if (extra == 1) {
                            stats.asyncStartCount++;
                        } else if (extra == 2) {
                            stats.asyncRenderCount++;
                        } else if (extra == 3) {
                            stats.asyncSeekCount++;
                        }
                    }
                    String stringBuilder = "calAVSyn vSlow:" + stats.asyncPrepareCount + ", aSlow:" + stats.asyncStartCount
                            + ", vdrop:" + stats.asyncRenderCount + ", realNoSyn:" + stats.asyncSeekCount;
                    logger.logInfo(stringBuilder);
                    break;
                }
                case 10101:
                    System.currentTimeMillis();
                    logger.logDebug("MEDIA_INFO_MEDIA_VIDEO_PRE_RENDERING");
                    if (eventListener != null) {
                        eventListener.onStarted();
                    }
                    break;
                case 10111:
                    System.currentTimeMillis();
                    logger.logDebug("MEDIA_INFO_VIDEO_DECODER_WILL_OPEN");
                    break;
                case 705:
                    logger.logDebug("MEDIA_INFO_INIT_DECODE");
                    break;
                case 706:
                    logger.logDebug("MEDIA_INFO_CONFIG_DECODE");
                    break;
                case 30001:
                case 30002:
                    break;
                // Buffering start: state 2, the extra is kept for onBufferingInfo, and
                // NetManager's buffering timer starts.
                case 701:
                    changeStatus(2);
                    bufferingExtra = extra;
                    onBufferingInfo(0, extra);
                    logger.logDebug("IMediaPlayer.MEDIA_INFO_BUFFERING_START extra:" + extra);
                    reportNetworkState(0);
                    break;
                // Buffering end: state 3, and NetManager receives the time since the matching
                // start, e.g. 10750 - 10000 = 750.
                case 702:
                    changeStatus(3);
                    onBufferingInfo(1, extra);
                    logger.logDebug("IMediaPlayer.MEDIA_INFO_BUFFERING_END extra:" + extra);
                    reportNetworkState(1);
                    break;
                case 703:
                    logger.logInfo("IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH extra:" + extra);
                    break;
                case 10003:
                    logger.logDebug("MEDIA_INFO_AUDIO_DECODED_START");
                    break;
                case 10004:
                    System.currentTimeMillis();
                    logger.logDebug("MEDIA_INFO_VIDEO_DECODED_START");
                    break;
                case 10005:
                    System.currentTimeMillis();
                    logger.logDebug("MEDIA_INFO_OPEN_INPUT");
                    break;
                case 10006:
                    System.currentTimeMillis();
                    logger.logDebug("MEDIA_INFO_FIND_STREAM_INFO");
                    break;
                case 10007:
                    System.currentTimeMillis();
                    logger.logDebug("MEDIA_INFO_COMPONENT_OPEN");
                    break;
                // Rendering after a seek. State moves to 8 only if the player is playing, message
                // 6 reports the seek on the handler thread, and a SeekInfo2 is built from the seek
                // timing fields.
                case 10008: {
                    DuMediaPlayer player = mediaPlayer;
                    if (player != null && player.isPlaying()) {
                        changeStatus(8);
                    }
                    logger.logDebug("onSeekRendStart");
                    seekRenderStartTs = System.currentTimeMillis();
                    handler.sendEmptyMessage(6);
                    SeekInfo2 seekInfo2 = new SeekInfo2();
                    seekInfo2.position = seekAccurateFirstTs;
                    // With seekStartTs 5000, completion at 5120 and render at 5200, seekDuration
                    // is 120 and seekRenderTime 200; seekRenderActualTime counts from
                    // seekRenderTs, which only seekToAccurate sets.
                    seekInfo2.seekDuration = seekCompleteTsLong - seekStartTs;
                    seekInfo2.seekRenderTime = seekRenderStartTs - seekStartTs;
                    seekInfo2.seekRenderActualTime = seekRenderStartTs - seekRenderTs;
                    seekInfo2.dropAudioFrame = 0;
                    seekInfo2.dropVideoFrame = seekAccurateExtra;
                    seekInfo2.seekRetryCount = seekVideoWidth;
                    seekInfo2.seekFlags = seekVideoHeight;
                    String stringBuilder = "onNotifySeekInfo:" + seekInfo2;
                    logger.logInfo(stringBuilder);
                    if (eventListener != null) {
                        eventListener.onVideoLoaded(seekInfo2);
                    }
                    stats.openRetryCount = 8;
                    break;
                }
                // Enough data buffered. In cache mode it marks hasEnoughData and either hands
                // download priority back to the other players, when this one had taken it, or
                // suspends only its own task; outside cache mode it reports download state 1 with
                // the bitrate. The listener's onStop is called in either case.
                case 33337: {
                    String tempMsg = "suspendDownloadUrl:" + videoUrl + " bitrate:" + bitrate;
                    logger.logDebug(tempMsg);
                    if (videoUrl != null) {
                        if (bitrate == 0) {
                            // 如果没有获取到码率信息，按照最低码率处理
                            bitrate = 102400;
                        }
                        if (isCacheMode()) {
                            hasEnoughData = true;
                            int taskId1 = taskId;
                            if (downloadSuspended) {
                                logger.logInfo("达到安全水位：" + taskId1);
                                logPlayerEvent("达到安全水位：" + taskId1);
                                resumeOtherAndSuspendSelf();
                            } else {
                                logger.logInfo("达到安全水位，暂停自己的下载任务:" + taskId1);
                                logPlayerEvent("达到安全水位，暂停自己的下载任务:" + taskId1);
                                PlayerConfig.getManager(context).suspendTask(taskId1);
                            }
                        } else {
                            PlayerConfig.getManager(context).setDownloadState(1, bitrate, videoUrl);
                        }
                    }
                    eventListener.onStop();
                    break;
                }
                // Data has to flow again: resumeDownload takes download priority back in cache
                // mode or resets the download state otherwise.
                case 33338:
                    resumeDownload();
                    eventListener.onDownloadResumed();
                    break;
                case 33339:
                    // Native reading stopped (1) or resumed (0); onDownloadStateChange acts on
                    // these only in cache mode.
                    onDownloadStateChange(1);
                    break;
                case 33340:
                    onDownloadStateChange(0);
                    break;
                case 33341: {
                    int task = taskId;
                    String msg = "文件下载结束:" + task;
                    logger.logDebug(msg);
                    // Once downloadEof is set, a later start, through suspendOtherPlayers, resumes
                    // all tasks instead of suspending others; reconnect clears it.
                    downloadEof = true;
                    if (isCacheMode()) {
                        //当前任务下载完成，需要恢复其他播放器的读取数据；
                        logger.logInfo("文件下载结束，将通知其他恢复下载");
                        logPlayerEvent("文件下载结束，将通知其他恢复下载" + task);
                        resumeOtherAndSuspendSelf();
                    }
                    break;
                }
                // Positions reported at the 0 to 3 second marks are kept as stats extras.
                case 33350:
                    stats.extras.put("zeroSecondPosition", String.valueOf(extra));
                    break;
                case 33351:
                    stats.extras.put("oneSecondPosition", String.valueOf(extra));
                    break;
                case 33352:
                    stats.extras.put("twoSecondPosition", String.valueOf(extra));
                    break;
                case 33353:
                    stats.extras.put("threeSecondPosition", String.valueOf(extra));
                    break;
                default:
                    break;
            }
            eventListener.onVideoSizeChanged(what, extra);
            return true;
        }

    };

    /**
     * Builds the stats and a default option model, takes a new taskId, and binds the handler to
     * the given thread's looper, so that thread must already be started: HandlerThread.getLooper
     * returns null before start.
     */
    public VodPlayer(Context context, HandlerThread handlerThread) {
        stats = new PlaybackStats();
        (optionModel = new VideoOptionModel(0)).isFixV558SurfaceRelease = true;
        this.context = context;
        taskId = ++NetManager.taskCounter;
        logger.setTaskId(taskId);
        handler = new Handler(handlerThread.getLooper()) {

            // Messages: 3 stops then releases; 4 reconnects when a URL is set; 5 does nothing when
            // handled and is only queued by start and removed by stop and release; 6 reports the
            // completed seek; 9 passes the URL list and position to onPreloadProgress; 10 and 11
            // drop any further copies of themselves.
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 3: {
                        stopAsync();
                        releaseAsync();
                        break;
                    }
                    case 4: {
                        if (videoUrl != null) {
                            reconnect();
                        }
                        break;
                    }
                    case 5: {
                        break;
                    }
                    case 6: {
                        if (stats != null) {
                            stats.seekBegin = seekCompleteTs;
                            stats.eventKey = "seek_compelete";
                            reportPlaybackInfo();
                            logger.logInfo("onSeekComplete: ");
                        }
                        break;
                    }
                    case 9:
                        logger.logWarning("instanceId: " + instanceId + ", notify403Error currentPos:"
                                + currentPosition);
                        if (eventListener != null) {
                            eventListener.onPreloadProgress(videoUrls, currentPosition);
                        }
                        break;
                    case 10: {
                        removeMessages(10);
                        break;
                    }
                    case 11: {
                        removeMessages(11);
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Stores the size even without a native player, so onPrepared can apply it to a player created
     * later.
     */
    public final void setPlaybackBuffer(int buffer_size) {
        synchronized (playerLock) {
            logger.logDebug("setPlaybackBuffer:" + buffer_size + ", instanceId: " + instanceId);
            DuMediaPlayer player = mediaPlayer;
            if (player != null) {
                player.setPlaybackBuffer(buffer_size);
            }
            this.playbackBuffer = buffer_size;
        }
    }

    /**
     * Takes effect at the next initPlayer: setPlayerOptions reads optionModel.softDecode when it
     * queues the decoder options.
     */
    public final void setSoftType(boolean value) {
        synchronized (playerLock) {
            logger.logDebug("doSetSoftType: " + value);
            softTypeEnabled = value;
            optionModel.softDecode = value;
        }
    }

    /**
     * Sets two things: seekWhenPrepared for onPrepared, and a "seek-at-start" option. The option
     * is appended to options, which the next initPlayer replays in insertion order and then
     * clears. The position is cast to int, so values above Integer.MAX_VALUE ms wrap.
     */
    public final void setStartPosition(long position) {
        synchronized (playerLock) {
            logger.logDebug("setStartPosition:" + position);
            seekWhenPrepared = position;
            options.add(new MediaSource(4, "seek-at-start", (int) position));
        }
    }

    /**
     * Takes the first non-empty URL of the list, so ["", "b", "c"] plays "b", resets duration,
     * stores preloadSize for the preload checks, and opens the video. A null or empty list changes
     * nothing; a list of only empty strings still replaces videoUrls and the timestamps but keeps
     * the old videoUrl and opens nothing.
     */
    public final void setVideoUrlsWithPreload(int preloadSize, ArrayList<String> rawUrl) {
        if (rawUrl == null || rawUrl.isEmpty()) {
            return;
        }
        String log = rawUrl.toString();
        this.videoUrls = rawUrl;
        String msg = "instanceId: " + instanceId + ", setVideoUrls:" + log + ", preloadSize:" + preloadSize;
        logger.logDebug(msg);
        startTs = System.currentTimeMillis();
        setUrlTs = System.currentTimeMillis();
        String trueUrl = null;
        for (String url : rawUrl) {
            if (!TextUtils.isEmpty(url)) {
                trueUrl = url;
                break;
            }
        }
        if (TextUtils.isEmpty(trueUrl)) {
            return;
        }
        videoUrl = trueUrl;
        duration = 0;
        String message2 = "instanceId: " + instanceId + ", curVideoUrl:" + videoUrl + ", preloadSize:" + preloadSize;
        logger.logDebug(message2);
        this.preloadSize = preloadSize;
        openVideo();
    }

    /**
     * Same as setVideoUrlsWithPreload but keeps the previous preloadSize; reconnect calls it with
     * a single-entry list holding the current URL.
     */
    public final void setVideoUrls(ArrayList<String> videoUrls) {
        if (videoUrls == null || videoUrls.isEmpty()) {
            return;
        }
        String log = videoUrls.toString();
        this.videoUrls = videoUrls;
        String message = "instanceId: " + instanceId + ", setVideoUrls:" + log;
        logger.logDebug(message);
        startTs = System.currentTimeMillis();
        setUrlTs = System.currentTimeMillis();
        String trueUrl = null;
        for (String url : videoUrls) {
            if (!TextUtils.isEmpty(url)) {
                trueUrl = url;
                break;
            }
        }
        if (TextUtils.isEmpty(trueUrl)) {
            return;
        }
        videoUrl = trueUrl;
        duration = 0;
        String message2 = "curVideoUrl:" + videoUrl;
        logger.logDebug(message2);
        openVideo();
    }

    /**
     * Starts or requests playback. The preload length is recorded once as playTraffic and the
     * buffer set to 20; in cache mode the player marks itself downloadSuspended, calls
     * PlayerRegistry.releaseOthers and suspends the other players' downloads. The intent is stored
     * before the activity check, so a player that is inactive returns early and onPrepared starts
     * it later. A prepared player starts at once, mute is reapplied, and the state moves to 8.
     */
    public final void start() {
        long playPreLoadSize = PlayerConfig.getManager(context).getPreloadLength(videoUrl);
        if (-1 == playTrafficReported) {
            ConcurrentHashMap<String, String> extras = stats.extras;
            if (extras != null) {
                extras.put("playTraffic", String.valueOf(playPreLoadSize));
                playTrafficReported = 1;
            }
        }
        setPlaybackBuffer(20);

        if (isCacheMode()) {
            downloadSuspended = true;
            PlayerRegistry.getInstance().releaseOthers(this);
            suspendOtherPlayers();
        }

        PlayerConfig.getManager(context).isPreloaded(preloadSize, videoUrl);
        PlayerConfig.getManager(context).isPreloadNow(videoUrl);

        synchronized (playerLock) {
            logger.logDebug("instanceId: " + instanceId + ", mainAction start:" + videoUrl);
            callStartTs = System.currentTimeMillis();
            PlaybackStats playbackStats = stats;
            final long timestamp = System.currentTimeMillis();
            if (playbackStats.playStartTs <= 0) {
                playbackStats.playStartTs = timestamp;
            }
            pausedByUser = false;
            wantPlay = true;
            // The early return also skips startPlaybackIfReady and message 5.
            if (!isPlayerActive()) {
                return;
            }
            // Before preparation the native start is deferred: onPrepared sees wantPlay and calls
            // start again.
            if (prepared) {
                mediaPlayer.start();
                boolean mute = muted;
                if (mute) {
                    setMute(mute);
                }
                getDuration();
            }
        }
        startPlaybackIfReady();

        handler.sendEmptyMessage(5);
    }

    /**
     * Sets the state and logs its name; values outside 1 to 13 log as 0-unknown but are still
     * stored. The listener's onBufferingStart receives the state read after the lock is released.
     */
    @SuppressLint("TimberArgCount")
    public final void changeStatus(int status) {
        synchronized (playerLock) {
            state = status;
            String showStatus;
            switch (status) {
                case 1:
                    showStatus = "1-normal";
                    break;
                case 2:
                    showStatus = "2-loading";
                    break;
                case 3:
                    showStatus = "3-loading_end";
                    break;
                case 4:
                    showStatus = "4-initialized";
                    break;
                case 5:
                    showStatus = "5-preparing";
                    break;
                case 6:
                    showStatus = "6-prepared";
                    break;
                case 7:
                    showStatus = "7-render_start";
                    break;
                case 8:
                    showStatus = "8-playing";
                    break;
                case 9:
                    showStatus = "9-pause";
                    break;
                case 10:
                    showStatus = "10-error";
                    break;
                case 11:
                    showStatus = "11-completed";
                    break;
                case 12:
                    showStatus = "12-stop";
                    break;
                case 13:
                    showStatus = "13-release";
                    break;
                default:
                    showStatus = "0-unknown";
                    break;
            }
            logger.logDebug("doStatusChange：" + showStatus + ", instanceId: " + instanceId);
        }
        PlayerListener listener = eventListener;
        if (listener != null) {
            listener.onBufferingStart(state);
        }
    }

    /**
     * Stops playback and gives up the native player. The timeout report is queued before released
     * is set, because reportTimeoutStats posts nothing once released. Pending reconnects and
     * markers are removed, the CPU monitor released, and the state set to 12; with a native
     * player, audio focus is abandoned, EGL released, the field cleared and changeStatus(12)
     * notifies the listener. Exceptions are posted to the handler.
     */
    public final void stop() {
        PlayerRegistry.getInstance().unregister(this);
        registerInstance(1);
        reportTimeoutStats();
        synchronized (playerLock) {
            try {
                logger.logDebug("instanceId: " + instanceId + ", mainAction stop:" + videoUrl);
                handler.removeMessages(4);
                handler.removeMessages(5);
                handler.removeMessages(10);
                handler.removeMessages(11);
                NativeCpuMonitor monitor = cpuMonitor;
                if (monitor != null) {
                    monitor.release();
                    cpuMonitor = null;
                }

                state = 12;
                released = true;
                if (mediaPlayer != null) {
                    ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
                    DuMediaPlayer player = mediaPlayer;
                    if (player == null) {
                        return;
                    }
                    player.releaseEGL();
                    DuMediaPlayer mptmp = mediaPlayer;
                    /*将release放到单独线程执行，防止界面卡主*/
                    mediaPlayer = null;
                    // The detached instance is stopped and released on a pool thread; mediaPlayer
                    // is already null, so callers see no player while that runs.
                    MediaThreadPool.execute(new StopRunnable(mptmp, false, false));
                    changeStatus(12);
                    reconnectCount = 0;
                    return;
                }
            } catch (Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        new HashMap<String, Object>().put("doStop error:", e);
                        NetManager.getInstance(context);
                    }
                });
                return;
            }
        }
    }

    /**
     * Same sequence as stop; release, releaseAsync and handler message 3 call this variant.
     */
    public final void stopAsync() {
        PlayerRegistry.getInstance().unregister(this);
        registerInstance(1);
        reportTimeoutStats();
        synchronized (playerLock) {
            try {
                logger.logDebug("instanceId: " + instanceId + ", mainAction stopAsyc:" + videoUrl);
                handler.removeMessages(4);
                handler.removeMessages(5);
                handler.removeMessages(10);
                handler.removeMessages(11);
                NativeCpuMonitor monitor = cpuMonitor;
                if (monitor != null) {
                    monitor.release();
                    cpuMonitor = null;
                }

                state = 12;
                released = true;
                if (mediaPlayer != null) {
                    ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
                    mediaPlayer.releaseEGL();
                    DuMediaPlayer mptmp = mediaPlayer;
                    /*将release放到单独线程执行，防止界面卡主*/
                    mediaPlayer = null;
                    MediaThreadPool.execute(new StopRunnable(mptmp, false, false));
                    changeStatus(12);
                    reconnectCount = 0;
                    return;
                }
            } catch (Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        new HashMap<String, Object>().put("doStopAsync error:", e);
                        NetManager.getInstance(context);
                    }
                });
                return;
            }
        }
    }

    /**
     * Called in cache mode by start and resumeDownload. If this player still needs data, the other
     * players stop reading, every cache task is suspended and then this player's task is resumed;
     * resuming after the blanket suspend keeps this task running. Otherwise all tasks are resumed.
     * Either way the player is marked downloadSuspended, resumeRequested is cleared and the native
     * player gets download state 0.
     */
    public final void suspendOtherPlayers() {
        Context ctx = context;
        if (!downloadEof && !hasEnoughData) {
            logger.logDebug("current player need download data, will suspend other player");
            logPlayerEvent("\u5c06\u6682\u505c\u5176\u4ed6\u64ad\u653e\u5668\u4e0b\u8f7d \u548c \u9884\u4e0b\u8f7d");
            PlayerRegistry.getInstance().stopOthersReading(this);
            PlayerConfig.getManager(ctx).suspendAllTasks();
            PlayerConfig.getManager(ctx).resumeTask(taskId);
        } else {
            if (hasEnoughData) {
                logger.logDebug("current player have enough data, will not suspend other player");
                logPlayerEvent("\u5f53\u524d\u89c6\u9891\u5df2\u7ecf\u8fbe\u5230\u5b89\u5168\u6c34\u4f4d\uff0c\u4e0d\u9700\u8981\u6682\u505c\u5176\u4ed6\u64ad\u653e\u5668\u4e0b\u8f7d\u548c\u9884\u4e0b\u8f7d");
            } else {
                logger.logDebug("current player download is eof, will not suspend other player");
                logPlayerEvent("\u5f53\u524d\u89c6\u9891\u5df2\u7ecf\u4e0b\u8f7d\u5b8c\u6210\uff0c\u4e0d\u9700\u8981\u6682\u505c\u5176\u4ed6\u64ad\u653e\u5668\u4e0b\u8f7d\u548c\u9884\u4e0b\u8f7d");
            }
            PlayerConfig.getManager(ctx).resumeAllTasks();
        }
        downloadSuspended = true;
        resumeRequested = false;
        DuMediaPlayer player = mediaPlayer;
        if (player != null) {
            player.setPlayDownloadState(0);
        }
    }

    /**
     * True only with a native player in a state other than 1, 5 and 10; for example 6 (prepared)
     * and 9 (paused) count as active, 5 (preparing) does not.
     */
    public final boolean isPlayerActive() {
        boolean active = false;
        synchronized (playerLock) {
            if (mediaPlayer != null && state != 10) {
                active = state != 1 && state != 5;
            }
        }
        return active;
    }

    /**
     * Moves to state 8 once the wish to play and preparation are both present; onPrepared and
     * start both call it, so either order ends in playing.
     */
    public final void startPlaybackIfReady() {
        synchronized (playerLock) {
            if (wantPlay && prepared) {
                changeStatus(8);
            }
        }
    }

    /**
     * Fills the stats from the player and its media info, sends them to the listener as JSON, and
     * copies the media summary into avInfo. Render start and handler message 6 call it.
     */
    public final void reportPlaybackInfo() {
        int videoWidthU = videoWidth;
        PlaybackStats playbackStats = stats;
        playbackStats.videoWidth = videoWidthU;
        playbackStats.videoHeight = videoHeight;
        playbackStats.streamUrl = videoUrl;
        playbackStats.isPreload = preload;
        DuMediaPlayer player = mediaPlayer;
        if (player != null) {
            MediaMeta meta = (playbackStats.mediaInfo = player.getMediaInfo()).meta;
            if (meta != null) {
                playbackStats.bitrate = meta.bitrate;
            }
            bitrate = playbackStats.bitrate;
            if (meta != null) {
                MediaMeta.StreamMeta videoStream = meta.videoStream;
                if (videoStream != null) {
                    BaseBundle streamBundle = videoStream.meta;
                    if (streamBundle != null) {
                        //视频解码器名称
                        playbackStats.codecName = String.valueOf(streamBundle.getString("codec_name"));
                        String.valueOf(playbackStats.mediaInfo.meta.videoStream.fpsNum);
                        MediaMeta.StreamMeta stream = playbackStats.mediaInfo.meta.videoStream;
                        int fpsDen = stream.fpsDen;
                        if (fpsDen > 0) {
                            // Integer frame rate stored in bwIsSuspended: fpsNum 30000 over fpsDen
                            // 1001 stores 29; a denominator of 0 or less leaves the old value.
                            playbackStats.bwIsSuspended = stream.fpsNum / fpsDen;
                        }
                        playbackStats.codecProfile = stream.codecName;
                    }
                }
            }
        }

        MediaInfo mediaInfo = playbackStats.mediaInfo;
        if (mediaInfo != null) {
            String decoder = mediaInfo.videoDecoder;
            if (decoder != null) {
                // Only a decoder named exactly MediaCodec counts as hardware decoding; the
                // instance counts are refreshed only when a decoder name is present.
                if (decoder.equals("MediaCodec")) {
                    playbackStats.isHardDecode = 1;
                } else {
                    playbackStats.isHardDecode = 0;
                }
                playbackStats.totalInstances = NetManager.instanceCount;
                playbackStats.totalNativeInstances = NetManager.instanceCountNums.nativeCount;
            }
        }
        JSONObject json = new JSONObject();
        try {
            // stats.toString is parsed as JSON; if it does not parse, the listener receives an
            // empty object.
            json = new JSONObject(playbackStats.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logger.logDebug(playbackStats.toString());
        PlayerListener listener = eventListener;
        if (listener != null) {
            listener.onExtraInfo(json);
        }

        AvInfo avInfo = playbackStats.avInfo;
        avInfo.avMediaInfo.url = videoUrl;
        avInfo.avMediaInfo.fps = playbackStats.bwIsSuspended;
        avInfo.avMediaInfo.duration = getDuration();
        avInfo.avMediaInfo.width = videoWidth;
        avInfo.avMediaInfo.height = videoHeight;
        avInfo.avMediaInfo.encode = playbackStats.codecProfile;
        avInfo.avMediaInfo.isHardDecode = playbackStats.isHardDecode;

        MediaInfo info = playbackStats.mediaInfo;
        if (info != null) {
            MediaMeta meta = info.meta;
            if (meta != null) {
                MediaMeta.StreamMeta audioStream = meta.audioStream;
                if (audioStream != null && audioStream.meta != null) {
                    avInfo.avMediaInfo.audioChannel = audioStream.channels;
                    avInfo.avMediaInfo.audioSamplingRate = audioStream.sampleRate;
                }
            }
        }
        playbackStats.openRetryCount = 8;
    }

    //上报阻塞点超时
    public final void reportTimeoutStats() {
        // Once released the report is skipped, so the teardown methods call this before setting
        // released.
        if (released) {
            return;
        }
        // The count is read when the task runs on the handler, and nothing is sent to the cache
        // library unless it is above 0.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (msgTimeoutCount <= 0) {
                    return;
                }
                logger.logDebug("reportMsgTimeoutNum:" + msgTimeoutCount + ", instanceId: " + instanceId);
                HashMap<String, String> data = new HashMap<>();
                data.put("MsgTimeoutNum", String.valueOf(msgTimeoutCount));
                data.put("MsgTimeoutMaxValue", String.valueOf(msgTimeoutMax));
                MediaManager.getInstance().CallPlayerEvent(4003, data);
            }
        };
        handler.post(runnable);
    }

    /**
     * Gives the native player its source. Unless useCachedSource is set, the proxy URL for the
     * whole list comes from the cache manager with headers built from extraParams, the source
     * page, and in cache mode slice_size and task_id. The player is checked under the lock again
     * before use, since another thread may clear it while the proxy is computed; a missing player
     * marks it released.
     */
    public final void setDataSource() throws IOException, IllegalArgumentException {
        synchronized (playerLock) {
            if (mediaPlayer == null) {
                released = true;
                return;
            }
        }
        logger.logDebug("setSource start");

        if (!useCachedSource) {
            HashMap<String, String> headers = new HashMap<>();
            HashMap<String, String> extraParams = this.extraParams;
            if (extraParams != null) {
                headers.putAll(extraParams);
            }
            // Only source page 10 is passed through; any other value sends defaultSourcePage.
            if (sourcePage.equals("10")) {
                headers.put("sourcePage", sourcePage);
            } else {
                headers.put("sourcePage", this.defaultSourcePage);
            }
            if (isCacheMode()) {
                headers.put("slice_size", String.valueOf(sliceSize));
                headers.put("task_id", String.valueOf(taskId));
                proxyUrl = PlayerConfig.getManager(context).getProxyUrl(context, videoUrls, headers);
            } else {
                proxyUrl = PlayerConfig.getManager(context).getProxyUrl(context, videoUrls, headers);
            }
        } else {
            proxyUrl = videoUrl;
        }
        long getPreloadLength = PlayerConfig.getManager(context).getPreloadLength(videoUrl);
        synchronized (playerLock) {
            logger.logDebug("proxyUrl:" + proxyUrl);
            logger.logDebug("isPreload:" + preload);
            logger.logDebug("getPreloadLength" + getPreloadLength);
            logger.logDebug("slice_size:" + sliceSize);
            logger.logDebug("enableWeakNetOpt:" + 0);
            DuMediaPlayer player = mediaPlayer;
            if (player != null) {
                player.setDataSource(proxyUrl);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setScreenOnWhilePlaying(true);
                return;
            }
            released = true;
        }
    }

    /**
     * Writes the event to the owner's log; the handle's player is cast to DuVideoPlayer, and
     * without a handle nothing is logged.
     */
    public final void logPlayerEvent(String event) {
        VideoPlayerHandle handle = playerManager;
        if (handle != null) {
            ((DuVideoPlayer) handle.player).logger.logObject(event);
        }
    }

    /**
     * 0 adds a fresh PlayNetworkState under instanceId and refreshes NetManager.instanceCount
     * inside the manager's lock; 1 removes the record; other values do nothing. A second 0 for the
     * same id replaces the record with a new one.
     */
    public final void registerInstance(int operation) {
        if (operation == 0) {
            NetManager manager = NetManager.getInstance(context);
            int id = this.instanceId;
            synchronized (manager.lock) {
                NetManager.instances.put(id, new PlayNetworkState());
                NetManager.instanceCount = NetManager.instances.size();
            }
        } else if (operation == 1) {
            NetManager.getInstance(context).removeInstance(this.instanceId);
        }
    }

    /**
     * Acts only in cache mode. A suspend report (above 0) pauses this task's download with
     * suspendedBytes when resumeRequested is set and then zeros the count; without that flag it
     * falls through to the resume branch, which only logs.
     */
    public final void onDownloadStateChange(int is_suspend) {
        int task = taskId;
        logger.logDebug("downloadStateChange: is_suspend->" + is_suspend + " ,taskId" + task);
        if (!isCacheMode()) {
            return;
        }
        if (is_suspend > 0) {
            if (resumeRequested) {
                logger.logInfo("播放器内核停止读取数据了，向缓存库通知当前视频暂停下载");
                logPlayerEvent("播放器内核停止读取数据了，向缓存库通知当前视频暂停下载：" + task);
                PlayerConfig.getManager(context).pauseDownload(task, suspendedBytes);
                suspendedBytes = 0;
            } else {
                onDownloadStateChange(0);
            }
        } else {
            logPlayerEvent("播放器内核恢复读数据" + task);
            logger.logInfo("播放器内核恢复读数据");
        }
    }

    /**
     * Timing and error reports to NetManager: 0 and 1 bracket buffering, 2 and 3 preparation, so
     * prepare at 2000 and prepared at 2600 report 600; 4 raises the error count of an existing
     * record. Every call ends by logging the network type.
     */
    public final void reportNetworkState(int state) {
        switch (state) {
            case 0:
                bufferStartTs = System.currentTimeMillis();
                NetManager.getInstance(context).onBufferStart(instanceId);
                break;
            case 1:
                bufferEndTs = System.currentTimeMillis();
                NetManager.getInstance(context).onBufferEnd(instanceId, bufferEndTs - bufferStartTs);
                break;
            case 2:
                downloadStartTs = System.currentTimeMillis();
                NetManager.getInstance(context).onPrepare(instanceId);
                break;
            case 3:
                downloadEndTs = System.currentTimeMillis();
                NetManager.getInstance(context).onPrepared(instanceId, downloadEndTs - downloadStartTs);
                break;
            case 4: {
                NetManager manager = NetManager.getInstance(context);
                int id = instanceId;
                synchronized (manager.lock) {
                    PlayNetworkState instanceStats = NetManager.instances.get(id);
                    if (instanceStats != null) {
                        instanceStats.playErrorCount++;
                        NetManager.instances.put(id, instanceStats);
                    }
                }
                break;
            }
            default:
                break;
        }
        NetManager.getInstance(context);
        int netType = NetManager.networkType;
        logger.logInfo("当前网络环境为：" + "0：正常   1：弱网  " + "网络类型：-》" + netType);
    }

    /**
     * When a native player exists but is released or not yet past prepareAsync, returns 0 without
     * touching it. Otherwise it reads the position under the lock and raises maxPlayableDuration
     * and maxPlayedPosition, which never go down.
     */
    public final long getCurrentPosition() {
        if (mediaPlayer != null && (released || !preparing)) {
            return 0L;
        }
        synchronized (playerLock) {
            DuMediaPlayer player = mediaPlayer;
            if (player == null) {
                return 0L;
            }
            if (!released) {
                maxPlayableDuration = Math.max(player.getPlayableDuration(), maxPlayableDuration);
                currentPosition = mediaPlayer.getCurrentPosition();
                maxPlayedPosition = Math.max(maxPlayedPosition, currentPosition);
                System.currentTimeMillis();
                return currentPosition;
            }
        }
        return 0L;
    }

    /**
     * Loads the duration lazily: once prepared and while the cache is 0 or less, it reads e.g.
     * 15000 from the player and later calls return that without locking. Before preparation it
     * returns the cached value, which is 0 after a new URL.
     */
    public final long getDuration() {
        if (prepared && duration <= 0) {
            long value;
            synchronized (playerLock) {
                DuMediaPlayer player = mediaPlayer;
                if (player == null || released) {
                    return 0L;
                }
                value = duration = player.getDuration();
            }
            return value;
        }
        return duration;
    }

    /**
     * Read under the lock; the returned object is the live stats, not a copy.
     */
    public final PlaybackStats getStats() {
        synchronized (playerLock) {
            return stats;
        }
    }

    /**
     * Builds and configures a new native player for videoUrl; openVideo clears the previous one
     * first. With no URL and no existing player it marks released and returns. The steps run in
     * order: create, tag logs and adopt the new instanceId, queue the default, header and HLS
     * options, apply and clear the queue, attach surface and looping, attach listeners, and
     * finally register the instance with NetManager.
     */
    public final void initPlayer() {
        synchronized (playerLock) {
            logger.logDebug("initPlayer:"
                    + ", instanceId:" + instanceId
                    + ", DuConfig.DEBUG:" + (EnvFlags.DEBUG ? 1 : 0));
            String url = videoUrl;
            if (url != null && !url.isEmpty()) {
                if ((audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isBluetoothA2dpOn()
                        || audioManager.isBluetoothScoOn()) {
                    audioDeviceType = 1;
                }
                System.currentTimeMillis();
                VideoOptionModel model = this.optionModel;
                // From API 23 a construction failure propagates to the caller; on older versions
                // it is caught, the listener gets errorCode 4 with the message, and the method
                // returns with no player and nothing registered.
                if (Build.VERSION.SDK_INT >= 23) {
                    mediaPlayer = new DuMediaPlayer(context, model, taskId);
                } else {
                    try {
                        mediaPlayer = new DuMediaPlayer(context, model, taskId);
                    } catch (Throwable e) {
                        logger.logWarning("init DuMediaPlayer failed." + e);
                        new HashMap<String, String>().put("errorMsg", e.toString());
                        NetManager.getInstance(context);
                        mediaPlayer = null;
                        if (eventListener != null) {
                            HashMap<String, String> data2 = new HashMap<>();
                            data2.put("errorCode", String.valueOf(4));
                            data2.put("errorMsg", e.toString());
                            eventListener.onMediaInfo(data2);
                        }
                        return;
                    }
                }

                logger.logDebug("instanceId: " + instanceId + ", init DuMediaPlayer success.mMediaPlayer:" + mediaPlayer.hashCode());
                DuMediaPlayer taggedPlayer = mediaPlayer;
                taggedPlayer.setLogTag(logger.subTag, logger.extraPrefix);
                // The id changes with every new player; registerInstance(0) below registers under
                // it.
                instanceId = mediaPlayer.hashCode();
                // Native log level 3 when debug is set, 6 otherwise.
                DuMediaPlayer.native_setLogLevel(debug ? 3 : 6);
                setPlayerOptions();
                setMediaConfig();
                // Added after setPlayerOptions' analyzeduration and probesize entries, so the loop
                // below sets the larger HLS values last.
                if (videoUrl.contains(".m3u8")) {
                    logger.logDebug("doSetOptionForHls start");
                    options.add(new MediaSource(1, "analyzeduration", 1000000));
                    options.add(new MediaSource(1, "probesize", 1024000));
                }

                DuMediaPlayer player = mediaPlayer;
                ArrayList<MediaSource> mOptions = options;
                if (mOptions != null && mOptions.size() > 0) {
                    for (MediaSource mediaSource : mOptions) {
                        if (mediaSource == null) {
                            continue;
                        }
                        // MediaSource fields carry option data here: sourceIndex selects the value
                        // kind, url holds the option name, sourceType the option category,
                        // retryCount the numeric value and extra the string value.
                        int valueType = mediaSource.sourceIndex;
                        String name = mediaSource.url;
                        int category = mediaSource.sourceType;
                        // 0 为 long 类型参数，其余为字符串参数
                        if (valueType == 0) {
                            player.setOption(category, name, mediaSource.retryCount);
                            continue;
                        }
                        player.setOption(category, name, mediaSource.extra);
                    }
                }
                // Emptied after use so queued options, including a seek-at-start from
                // setStartPosition, apply to this build only.
                options.clear();

                mediaPlayer.setSurface(surface);
                if (-10 != repeatCount) {
                    mediaPlayer.setRepeatCount(repeatCount);
                } else {
                    mediaPlayer.setLooping(looping);
                }
            }
            final AbstractMediaPlayer managedPlayer = mediaPlayer;
            if (managedPlayer == null) {
                released = true;
                return;
            }

            // The only place released is cleared, reached only with a player.
            released = false;
            managedPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            mediaPlayer.setOnVideoInfoListener(videoInfoListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            mediaPlayer.setOnSeekCompleteListener(seekListener);
            mediaPlayer.setOnNativeInvokeListener(nativeInvokeListener);
            int height = mediaPlayer.getVideoHeight();
            Math.max(mediaPlayer.getVideoWidth(), height);
        }
        // Outside the lock; reached only when a native player exists, since the failure paths
        // return earlier.
        registerInstance(0);
    }

    /**
     * True only when a slice size is set and the cache model is MEDIACACHE; it selects the proxy
     * headers and the task suspend and resume paths throughout.
     */
    public final boolean isCacheMode() {
        return sliceSize > 0 && CacheModel.MEDIACACHE == PlayerConfig.cacheModel;
    }

    /**
     * Passes buffering start (status 0) or end (1) to the listener using bufferingExtra instead of
     * the given value. When that value is 0 and rendering has begun, the cache manager also gets
     * buffer event 2000 or 2001 for this task, so buffering before the first frame is not reported
     * there. onInfo calls it only after its listener check.
     */
    public final void onBufferingInfo(int status, int what) {
        if (status == 0 && what == 0) {
            isCacheMode();
        }
        // 非第一次加载中 直接使用上次的值进行上报
        int extra = bufferingExtra;
        if (what != extra) {
            what = extra;
        }
        if (status == 0) {
            eventListener.onRenderStart(what);
        } else if (1 == status) {
            eventListener.onBufferingEnd(what);
        }
        if (what == 0 && renderStarted) {
            int task = taskId;
            if (status == 0) {
                PlayerConfig.getManager(context).onBufferEvent(2000, task);
            }
            if (1 == status) {
                PlayerConfig.getManager(context).onBufferEvent(2001, task);
            }
        }
    }

    /**
     * Loads videoUrl into a fresh native player but does not prepare it; prepare must follow. It
     * needs a URL and a surface, otherwise it returns. The old player is released synchronously on
     * this thread under the lock, the state goes back to 1, and preload information is gathered
     * before initPlayer and setDataSource run.
     */
    public final void openVideo() {
        logger.logDebug("doOpenVideo");
        if (videoUrl == null) {
            return;
        }
        if (surface == null) {
            return;
        }
        // The old id's network record and timeout report are handled before initPlayer assigns a
        // new id.
        if (mediaPlayer != null) {
            reportTimeoutStats();
            registerInstance(1);
        }
        synchronized (playerLock) {
            try {
                // Set before teardown so position and duration reads return 0 during it; prepared
                // is cleared so start waits for the new onPrepared.
                released = true;
                prepared = false;
                if (mediaPlayer != null) {
                    logger.logDebug("mainAction flushNativePlayer release:"
                            + ", instanceId: " + instanceId);
                    mediaPlayer.releaseEGL();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    state = 1;
                    ((AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
                }
            } catch (Exception e) {
                handler.post(new FlushErrorTask(this, e));
            }
        }

        // With useCachedSource set the cache manager is not consulted and preload keeps its
        // previous value.
        if (!useCachedSource) {
            boolean externalFile = PlayerConfig.getManager(context).isExternalFile(videoUrl);
            stats.playFromExternalFile = externalFile;
            preload = PlayerConfig.getManager(context).isPreloaded(preloadSize, videoUrl);
            PlayerConfig.getManager(context).getPreloadLength(videoUrl);
            PlayerConfig.getManager(context).checkCacheFile(videoUrl);

            AppLogger.tag("DuVodPlayerV3").logObject("real isPreload: " + PlayerConfig.getManager(context).isPreloaded(preloadSize, videoUrl)
                    + " now isPreload:" + PlayerConfig.getManager(context).isPreloadNow(videoUrl)
                    + " real size: " + PlayerConfig.getManager(context).getPreloadLength(videoUrl)
                    + " file name: " + PlayerConfig.getManager(context).getFileName(videoUrl)
                    + " url= " + videoUrl);
        }
        initPlayer();
        try {
            setDataSource();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            // 无法识别的 url，忽略
        }
    }

    /**
     * Records the pause intent even without a ready player, so onPrepared pauses later. State 9 is
     * set first; the native pause runs only when active and prepared, and changeStatus(9) with its
     * listener call only when active.
     */
    public final void pause() {
        synchronized (playerLock) {
            logger.logDebug("instanceId: " + instanceId + ", mainAction pause:" + videoUrl);
            state = 9;
            pausedByUser = true;
            wantPlay = false;

            if (mediaPlayer == null || !isPlayerActive()) {
                return;
            }
            if (prepared) {
                mediaPlayer.pause();
            }
        }
        changeStatus(9);
        stats.openRetryCount = 9;
    }

    /**
     * Starts asynchronous preparation of the player built by openVideo and registers it in
     * PlayerRegistry for download coordination. preparing stays false until prepareAsync returns;
     * with an option model, any throwable from it is posted as a PrepareOomTask. prepareDuration
     * is the gap from URL set to prepare, so 1000 and 1040 give 40.
     */
    public final void prepare() {
        if (mediaPlayer == null) {
            released = true;
            return;
        }
        PlayerRegistry.getInstance().register(this);
        synchronized (playerLock) {
            logger.logDebug("instanceId: " + instanceId + ", prepare:" + videoUrl);
            preparing = false;
            if (mediaPlayer == null) {
                released = true;
                return;
            }
            prepareStartTs = System.currentTimeMillis();
            if (optionModel != null) {
                DuMediaPlayer player = mediaPlayer;
                if (player != null) {
                    player.setMediaCodecExceptionCatch(1);
                }
            }
            if (eventListener != null) {
                eventListener.onPrepare();
            }
            changeStatus(5);
            if (stats != null) {
                stats.prepareBlockStart = System.currentTimeMillis();
            }
        }

        String product = Build.MANUFACTURER;
        if (optionModel != null) {
            try {
                mediaPlayer.prepareAsync();
            } catch (Throwable e) {
                handler.post(new PrepareOomTask(this, e));
            }
        } else {
            mediaPlayer.prepareAsync();
        }
        preparing = true;
        if (stats != null) {
            stats.prepareBlockEnd = System.currentTimeMillis();
        }
        reportNetworkState(2);

        downloadStartTs = System.currentTimeMillis();
        if (stats != null) {
            stats.prepareDuration = (prepareStartTs - startTs);
            stats.openRetryCount = 5;
        }
    }

    /**
     * Retries playback of the current URL from where it stopped, up to maxReconnect times; after
     * stop or release it does nothing. Each retry rebuilds the player through setVideoUrls with
     * only the current URL, prepares it, clears the cache flags and restores start or pause from
     * wantPlay. When retries are exhausted the listener gets onError with errorCode and a media
     * info with lastError's code and message.
     */
    public final void reconnect() {
        String message = "instanceId: " + instanceId + ", reConnect mConnectionTime:" + reconnectCount + " currentPosition:" + currentPosition;
        logger.logWarning(message);
        if (12 == state || 13 == state) {
            return;
        }
        // 弱网重新连接
        if (reconnectCount < maxReconnect) {
            if (eventListener != null) {
                eventListener.onRetry();
            }
            currentPosition = getCurrentPosition();
            setStartPosition(currentPosition);
            if (!TextUtils.isEmpty(videoUrl)) {
                String url = videoUrl;
                if (!TextUtils.isEmpty(url)) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(url);
                    setVideoUrls(urls);
                }
                prepare();
            }
            downloadEof = false;
            hasEnoughData = false;
            if (!wantPlay) {
                pause();
            } else {
                start();
            }
            // Raised only after a retry ran; the error branch leaves it at the limit, so later
            // calls keep reporting the error.
            reconnectCount++;
        } else {
            if (eventListener != null) {
                eventListener.onError(errorCode);
                HashMap<String, String> data = new HashMap<>();
                data.put("code", String.valueOf(lastError.code));
                data.put("message", lastError.message);
                eventListener.onMediaInfo(data);
            }
        }
    }

    /**
     * Final teardown. Unregisters from PlayerRegistry, resumes every cache task if this player had
     * suspended them, reports the URL state when the online-process download flag is 1, removes
     * pending messages and the network record, and queues the timeout report before released is
     * set. Under the lock it sets state 13, calls stopAsync, which detaches the native player,
     * then queues PostReleaseTask on the handler.
     */
    public final void release() {
        PlayerRegistry.getInstance().unregister(this);
        if (isCacheMode() && downloadSuspended) {
            PlayerConfig.getManager(context).resumeAllTasks();
        }
        if (UrlResourceManager.ONLINE_PROCESS_DOWNLOAD == 1) {
            PlayerConfig.getManager(context).notifyUrlState(videoUrl, 2);
        }
        handler.removeMessages(4);
        handler.removeMessages(10);
        handler.removeMessages(11);
        registerInstance(1);
        reportTimeoutStats();
        synchronized (playerLock) {
            try {
                logger.logDebug("instanceId: " + instanceId + ", mainAction release:" + videoUrl);
                NativeCpuMonitor monitor = cpuMonitor;
                if (monitor != null) {
                    monitor.release();
                    cpuMonitor = null;
                }
                released = true;
                state = 13;
                // stopAsync sets state 12 and calls changeStatus(12) when a native player was
                // present, replacing the 13 set just above.
                stopAsync();
                if (mediaPlayer != null) {
                    ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
                    mediaPlayer.releaseEGL();
                    DuMediaPlayer mptmp = mediaPlayer;
                    mediaPlayer = null;
                    MediaThreadPool.execute(new ReleaseRunnable(mptmp, false, false));
                }
                reconnectCount = 0;
                handler.removeMessages(5);
                handler.post(new PostReleaseTask(this));
            } catch (Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        new HashMap<String, Object>().put("doRelease error:", e);
                        NetManager.getInstance(context);
                    }
                });
            }
        }
    }

    /**
     * Same steps as release in a slightly different order; handler message 3 runs it right after
     * stopAsync.
     */
    public final void releaseAsync() {
        PlayerRegistry.getInstance().unregister(this);
        if (isCacheMode() && downloadSuspended) {
            PlayerConfig.getManager(context).resumeAllTasks();
        }
        registerInstance(1);
        if (UrlResourceManager.ONLINE_PROCESS_DOWNLOAD == 1) {
            PlayerConfig.getManager(context).notifyUrlState(videoUrl, 2);
        }
        reportTimeoutStats();
        synchronized (playerLock) {
            try {
                logger.logDebug("instanceId: " + instanceId + ", mainAction releaseAsync:" + videoUrl);
                released = true;
                state = 13;
                handler.removeMessages(4);
                NativeCpuMonitor monitor = cpuMonitor;
                if (monitor != null) {
                    monitor.release();
                    cpuMonitor = null;
                }
                stopAsync();
                if (mediaPlayer != null) {
                    logger.logDebug("release\u4e0d\u5728\u4e3b\u7ebf\u7a0b doReleaseAsync\u8fd9\u884c\u6267\u884c\u4e86, instanceId: "
                            + instanceId);
                    ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
                    mediaPlayer.releaseEGL();
                    DuMediaPlayer mptmp = mediaPlayer;
                    mediaPlayer = null;
                    MediaThreadPool.execute(new ReleaseRunnable(mptmp, false, false));
                }
                reconnectCount = 0;
                handler.removeMessages(5);
                handler.post(new PostReleaseTask(this));
            } catch (Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        new HashMap<String, Object>().put("doReleaseAsync error:", e);
                        NetManager.getInstance(context);
                    }
                });
            }
        }
    }

    /**
     * Releases the surface and forgets it; until a new surface is assigned, openVideo returns
     * early.
     */
    public final void releaseSurface() {
        synchronized (playerLock) {
            logger.logDebug("instanceId: " + instanceId + ", mainAction releaseSurface");
            Surface current = surface;
            if (current != null) {
                current.release();
            }
            surface = null;
        }
    }

    /**
     * Runs for info 33338. In cache mode hasEnoughData is cleared; a player holding download
     * priority suspends the others again, any other player just resumes its own task. Outside
     * cache mode the download state goes back to 0.
     */
    public final void resumeDownload() {
        String url = videoUrl;
        int task = taskId;
        String msg = "resumeDownloadUrl:" + url + ", taskId:" + task;
        logger.logDebug(msg);
        if (videoUrl != null) {
            if (isCacheMode()) {
                hasEnoughData = false;
                if (downloadSuspended) {
                    logger.logInfo("\u5f53\u524d\u8fbe\u5230\u5371\u9669\u6c34\u4f4d:" + task);
                    logPlayerEvent("\u5f53\u524d\u8fbe\u5230\u5371\u9669\u6c34\u4f4d\uff1a" + task);
                    suspendOtherPlayers();
                } else {
                    logger.logInfo("\u975e\u5f53\u524d\u8fbe\u5230\u5371\u9669\u6c34\u4f4d:" + task);
                    logPlayerEvent("\u975e\u5f53\u524d\u8fbe\u5230\u5371\u9669\u6c34\u4f4d\uff1a" + task);
                    PlayerConfig.getManager(context).resumeTask(task);
                }
            } else {
                PlayerConfig.getManager(context).setDownloadState(0, 0L, videoUrl);
            }
        }
    }

    /**
     * Gives download priority back. The live registered players other than this one are copied
     * under the registry lock, skipping cleared weak references, and handled after the lock is
     * released. Each has resumeRequested cleared, its task resumed unless it already has enough
     * data, and its native player set to download state 0. Then all tasks are resumed and this
     * player's task suspended; suspending after the blanket resume leaves this task stopped.
     */
    public final void resumeOtherAndSuspendSelf() {
        logger.logDebug("resumeOtherPlayerAndSuspendSelf\uff1a" + taskId);
        PlayerRegistry registry = PlayerRegistry.getInstance();
        ArrayList<VodPlayer> others = new ArrayList<>();
        synchronized (registry.lock) {
            Iterator iterator = registry.players.iterator();
            while (iterator.hasNext()) {
                Reference reference = (WeakReference) iterator.next();
                if (reference.get() != null && reference.get() != this) {
                    others.add((VodPlayer) reference.get());
                }
            }
        }
        for (VodPlayer other : others) {
            if (other != null) {
                int task = other.taskId;
                String msg = "resumeReadFrame:" + task;
                TaggedLogger otherLogger = other.logger;
                otherLogger.logDebug(msg);
                other.resumeRequested = false;
                if (!other.hasEnoughData) {
                    other.logPlayerEvent("\u6536\u5230\u6062\u590d\u4e0b\u8f7d\u7684\u901a\u77e5\uff0c\u901a\u77e5\u7f13\u5b58\u5e93\u6062\u590d\u4e0b\u8f7d"
                            + task);
                    otherLogger.logInfo("\u6536\u5230\u6062\u590d\u4e0b\u8f7d\u7684\u901a\u77e5\uff0c\u901a\u77e5\u7f13\u5b58\u5e93\u6062\u590d\u4e0b\u8f7d"
                            + task);
                    PlayerConfig.getManager(other.context).resumeTask(task);
                } else {
                    otherLogger.logInfo("\u6536\u5230\u6062\u590d\u4e0b\u8f7d\u7684\u901a\u77e5\uff0c\u4f46\u662f\u64ad\u653e\u5668\u5df2\u7ecf\u62e5\u6709\u8db3\u591f\u6570\u636e\uff0c\u4e0d\u4f1a\u901a\u77e5\u7f13\u5b58\u5e93"
                            + task);
                    other.logPlayerEvent("\u6536\u5230\u6062\u590d\u4e0b\u8f7d\u7684\u901a\u77e5\uff0c\u4f46\u662f\u64ad\u653e\u5668\u5df2\u7ecf\u62e5\u6709\u8db3\u591f\u6570\u636e\uff0c\u4e0d\u4f1a\u901a\u77e5\u7f13\u5b58\u5e93"
                            + task);
                }
                DuMediaPlayer player = other.mediaPlayer;
                if (player != null) {
                    player.setPlayDownloadState(0);
                }
            }
        }
        PlayerConfig.getManager(context).resumeAllTasks();
        PlayerConfig.getManager(context).suspendTask(taskId);
    }

    /**
     * Seeks only when the player is active; otherwise the request is dropped, and only
     * setStartPosition survives until preparation. A target at or beyond the duration seeks to 0:
     * duration 10000 and target 10000 seeks to 0, and with an unknown duration of 0 every target
     * does. With enableAutoSwitch the target is clamped to 1000 before the end: duration 10000 and
     * target 9500 become 9000; durations under 1000 skip the clamp.
     */
    public final void seekTo(long position) {
        synchronized (playerLock) {
            logger.logDebug("seekTo:" + position + ", instanceId: " + instanceId);
            long totalDuration = getDuration();
            if (isPlayerActive()) {
                if (position >= getDuration()) {
                    mediaPlayer.seekTo(0L);
                    return;
                }
                if (VideoSwitchConfig.enableAutoSwitch) {
                    long limit = totalDuration - 1000L;
                    if (limit >= 0L && position >= limit) {
                        position = limit;
                    }
                }
                stats.seekBegin = System.currentTimeMillis();
                mediaPlayer.seekTo(position);
                if (position > 0L) {
                    seekType = 1;
                }
            }
        }
    }

    /**
     * Same rules as seekTo for an accurate seek, also marking the stats event and starting the
     * seek timing that info 10008 reports.
     */
    public final void seekToAccurate(long position, boolean flag) {
        synchronized (playerLock) {
            logger.logDebug("accurate seekTo:" + position + ", instanceId: " + instanceId);
            long totalDuration = getDuration();
            if (isPlayerActive()) {
                if (position >= getDuration()) {
                    mediaPlayer.seekTo(0L);
                    return;
                }
                if (VideoSwitchConfig.enableAutoSwitch) {
                    long limit = totalDuration - 1000L;
                    if (limit >= 0L && position >= limit) {
                        position = limit;
                    }
                }
                stats.openRetryCount = 13;
                stats.seekBegin = System.currentTimeMillis();
                mediaPlayer.seekToAccurate(position, flag);
                seekStartTs = System.currentTimeMillis();
                seekRenderTs = System.currentTimeMillis();
                if (position > 0L) {
                    seekType = 1;
                }
            }
        }
    }

    /**
     * Turns the headers' codec hints into native setup. Without hints, without a player, or after
     * a size mismatch it only queues async-init-decoder 0. H264 maps to video/avc with codec id 1
     * and H265 to video/hevc with id 2; other types leave mime and codec name empty and the id 0.
     * Width and height must be positive and extraData non-empty, else again async-init-decoder 0.
     * Otherwise the video info goes to the player, async init 1 and the chosen codec are queued,
     * and the hinted size is kept for checkVideoSizeMismatch.
     */
    public final void setMediaConfig() {
        logger.logDebug("doSetMediaConfig: ");
        if (headers == null || headers.isEmpty() || mediaPlayer == null || headerMismatch) {
            options.add(new MediaSource(4, "async-init-decoder", 0));
            return;
        }
        logger.logDebug("SetMediaConfig: " + headers.toString());
        String codeType = "";
        String codeName = "";
        int codecId = 0;
        if (headers.containsKey("codeType")) {
            if (headers.get("codeType").equals("H264")) {
                codeType = "video/avc";
                codeName = mediaPlayer.selectMediaCodec("video/avc");
                codecId = 1;
            } else if (headers.get("codeType").equals("H265")) {
                codeType = "video/hevc";
                codeName = mediaPlayer.selectMediaCodec("video/hevc");
                codecId = 2;
            }
        }
        int videoWidth = 0;
        if (headers.containsKey("width")) {
            // Integer.parseInt throws NumberFormatException for non-numeric text, which leaves
            // this method and initPlayer.
            videoWidth = Integer.parseInt(headers.get("width"));
        }
        int videoHeight = 0;
        if (headers.containsKey("height")) {
            videoHeight = Integer.parseInt(headers.get("height"));
        }
        String extraData = "";
        if (headers.containsKey("extraData")) {
            extraData = headers.get("extraData");
        }
        if (videoHeight <= 0 || videoWidth <= 0 || extraData == null || extraData.length() <= 0) {
            options.add(new MediaSource(4, "async-init-decoder", 0));
            return;
        }
        if (VideoSwitchConfig.enableHardwareDecode) {
            mediaPlayer.setCustomProperty(20225, 1);
        }

        mediaPlayer.setVideoInfo(videoWidth, videoHeight, codecId, codeType, extraData);
        StringBuilder message = new StringBuilder();
        message.append("instanceId: ").append(instanceId).append(", setMediaConfig codeName:").append(codeName).append(", codeType:").append(codeType).append(" extradata：").append(extraData);
        logger.logDebug(message.toString());
        options.add(new MediaSource(4, "async-init-decoder", 1));
        options.add(new MediaSource(4, "mediacodec-default-name", codeName));
        options.add(new MediaSource(4, "video-mime-type", codeType));

        this.extraDataHeight = videoHeight;
        this.extraDataWidth = videoWidth;
        this.hasExtraData = true;
    }

    /**
     * Stores the flag even without a player so start can reapply it; volume is 0 for mute and 1
     * otherwise on both channels.
     */
    public final void setMute(boolean flag) {
        synchronized (playerLock) {
            logger.logDebug("setMute:" + flag + ", instanceId: " + instanceId);
            muted = flag;
            DuMediaPlayer player = mediaPlayer;
            if (player != null) {
                muted = flag;
                if (flag) {
                    player.setVolume(0.0f, 0.0f);
                } else {
                    player.setVolume(1.0f, 1.0f);
                }
            }
        }
    }

    /**
     * Queues the default native options for the next build. softDecode from the model selects
     * hardware or software decoding, and hardware adds is-use-surface-view and auto-rotate only
     * with a SurfaceView. OpenGL render or background blur add an overlay format. Cache mode with
     * a preloaded file adds is-play-from-cache, a positive switchMode the buffer-check option, and
     * a decode mode above 0 its two options.
     */
    public final void setPlayerOptions() {
        if (optionModel != null) {
            softTypeEnabled = optionModel.softDecode;
        }
        String hardware = Build.MANUFACTURER;
        if (!softTypeEnabled) {
            options.add(new MediaSource(4, "mediacodec", 1));
            options.add(new MediaSource(4, "mediacodec-hevc", 1));
            if (useSurfaceView) {
                options.add(new MediaSource(4, "mediacodec-auto-rotate", 1));
                options.add(new MediaSource(4, "is-use-surface-view", 1));
            } else {
                options.add(new MediaSource(4, "mediacodec-auto-rotate", 0));
            }
        } else {
            options.add(new MediaSource(4, "mediacodec", 0));
            options.add(new MediaSource(4, "mediacodec-hevc", 0));
        }
        if (optionModel != null &&
                (optionModel.isOpenGLRender || optionModel.isBackgroundBlur)) {
            options.add(new MediaSource(4, "overlay-format", "fcc-_es2"));
            options.add(new MediaSource(4, "fix-decoder-size-change", 1));
        }
        options.add(new MediaSource(4, "start-on-prepared", 0));
        // 10 * 1000 * 1000 gives 10000000.
        options.add(new MediaSource(1, "timeout", 10 * 1000 * 1000));//设置全局超时
        options.add(new MediaSource(1, "protocol_whitelist", "rtmp,crypto,file,http,https,tcp,tls,udp,hls"));
        options.add(new MediaSource(4, "enable-accurate-seek", 1));
        options.add(new MediaSource(1, "analyzeduration", 100000));
        options.add(new MediaSource(1, "probesize", 64000));
        options.add(new MediaSource(4, "soundtouch", 1));
        options.add(new MediaSource(4, "framedrop", 1));
        if (checkBufferWithFrame) {
            options.add(new MediaSource(4, "is-check-buffer-with-frame-count", 1));
        }
        options.add(new MediaSource(4, "enable-perf-optimization", 1));
        if (optionModel != null) {
            logger.logDebug(optionModel.toString());
            if (Build.VERSION.SDK_INT <= 28) {
                options.add(new MediaSource(4, "using-java-mediacodec", 1));
            } else {
                options.add(new MediaSource(4, "using-java-mediacodec", 1));
            }
            options.add(new MediaSource(4, "enable-stream-open-crash-fix", 0));
            options.add(new MediaSource(4, "fix-repeat-SDL-WaitThread-error", 1));
            options.add(new MediaSource(4, "enable-video-first-open-optimization", 1));
            options.add(new MediaSource(4, "enabel-net-traffic-control", 1));
            options.add(new MediaSource(4, "net-traffic-control-threshold-up", 20));
            options.add(new MediaSource(4, "enable-audio-play-optimization", 1));
            options.add(new MediaSource(4, "first-high-water-mark-ms", 1000));
            options.add(new MediaSource(4, "next-high-water-mark-ms", 5000));
            // 音频起播优化
            options.add(new MediaSource(4, "enable-audio-first-frame-optimization", 1));
        } else {
            AppLogger.tag("DUMEDIA").error("mDuVideoOptionModel is null");
            options.add(new MediaSource(4, "enabel-net-traffic-control", 1));
            options.add(new MediaSource(4, "net-traffic-control-threshold-up", 20));
        }
        options.add(new MediaSource(4, "soundtouch", 1));
        //播放页source_page区分播放来源
        if (sourcePage.equals("10")) {
            options.add(new MediaSource(4, "source-page", sourcePage));
        } else {
            options.add(new MediaSource(4, "source-page", this.defaultSourcePage));
        }
        options.add(new MediaSource(4, "is-enable-net-traffic-stat", 1));

        logger.logDebug("doSetOptionForWaterLevel start");

        if (isCacheMode() && preload) {
            options.add(new MediaSource(4, "is-play-from-cache", 1));
        }

        // These are static fields, so in debug builds every player in the process sees the changed
        // flags, and the switchMode of 2 is read right below.
        if (EnvFlags.DEBUG) {
            VideoSwitchConfig.enableAutoSwitch = true;
            VideoSwitchConfig.enableHardwareDecode = true;
            VideoSwitchConfig.enableAsyncInit = true;
            VideoSwitchConfig.switchMode = 2;
        }
        int switchMode = VideoSwitchConfig.switchMode;
        if (switchMode > 0) {
            options.add(new MediaSource(4, "enable-check-buffer-optimization", switchMode));
        }
        options.add(new MediaSource(4, "fix-android-codec-exception-error", 1));
        options.add(new MediaSource(4, "fix-revert-check-buffering", 1));
        options.add(new MediaSource(4, "enable-multi-pos-get", 1));
        options.add(new MediaSource(4, "is-cancel-buffer-size-limit", 1));

        if (vapDecodeMode.getValue() > 0) {
            options.add(new MediaSource(4, "enable-vapc-decode", vapDecodeMode.getValue()));
            options.add(new MediaSource(4, "vap-scale-mode", vapScaleMode.getValue()));
        }
        VideoSwitchConfig.logger.logDebug("DuVideoOptionModel{fixSeekToRearError:" + VideoSwitchConfig.enableAutoSwitch
                + "isEnableCatchFFPCrash:" + VideoSwitchConfig.enableHardwareDecode
                + "isEnableReduceSoftDecode:" + VideoSwitchConfig.enableAsyncInit
                + "isEnableReduceCheckBuffferDuration:" + VideoSwitchConfig.switchMode
                + "isSoftDecoderGlobalSwitch:falseisPostHandlerSwitch:trueisResolveLinkProtectionPlaytrueisFixV558SurfaceReleasetruecheckBufferWithFrame1isFixV560DecoderSizeChange=truefixCodecExceptionErrortrueisFixV562NewThreadOnJVMShutdowntrueisFixV562LocalServertrueisFixRevertCheckBufferingtrueisFixV563ReleaseEGLError: trueisCheckExtraLegality: truefixRepeatSDLWaitThreadError: true, isEnableSeeklogOpt=false, isEnableFixCropVideoInfo=false, enableCpuMonitorV590=false, enHonorMallSoftDecodeV592=0}");
    }

    /**
     * Audio focus changes are ignored; stop, release and openVideo only abandon focus with this
     * listener.
     */
    @Override
    public final void onAudioFocusChange(int focusChange) {
    }

    /**
     * Buffering percentages are ignored.
     */
    public static final class BufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        }
    }

    //在单独线程中 release，不影响用户体验
    public static final class ReleaseRunnable implements Runnable {
        public IMediaPlayer player;
        /**
         * When set, run waits 200 ms after releasing and then releases ConcurrencyCounter with
         * waitTag; the calls in this class pass false for both flags.
         */
        public final boolean waitAfterRelease;
        public final boolean waitTag;

        public ReleaseRunnable(IMediaPlayer mp, boolean waiterFlag, boolean tag) {
            player = mp;
            waitAfterRelease = waiterFlag;
            waitTag = tag;
        }

        /**
         * Clears the surface, resets and releases the player on the pool thread; a failure is
         * logged instead of thrown, and after a successful release the reference is dropped so a
         * second run does nothing.
         */
        @Override
        public void run() {
            if (player != null) {
                try {
                    AppLogger.tag("DuVodPlayerV3").error("MyReleaseRunnable release");
                    player.setSurface(null);
                    player.reset();
                    player.release();
                    player = null;
                    if (waitAfterRelease) {
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                            AppLogger.tag("DuVodPlayerV3").errorWithThrowable(e.toString(), null);
                        }
                        ConcurrencyCounter.INSTANCE.release(waitTag);
                    }
                } catch (Exception e) {
                    AppLogger.tag("DuVodPlayerV3").errorWithThrowable(e.toString(), null);
                }
            }
        }
    }

    /**
     * Pool task used by stop and stopAsync: unlike ReleaseRunnable it stops the player instead of
     * clearing the surface and resetting it.
     */
    public static final class StopRunnable implements Runnable {
        public IMediaPlayer player;
        public final boolean waitAfterStop;
        public final boolean waitTag;

        public StopRunnable(IMediaPlayer mp, boolean waiterFlag, boolean tag) {
            player = mp;
            waitAfterStop = waiterFlag;
            waitTag = tag;
        }

        /**
         * Stops and releases on the pool thread; failures are logged, and the 200 ms wait with
         * ConcurrencyCounter.release happens only when waitAfterStop is set.
         */
        @Override
        public void run() {
            if (player != null) {
                try {
                    AppLogger.tag("DuVodPlayerV3").error("MyStopRunnable release");
                    player.stop();
                    player.release();
                    player = null;
                    if (waitAfterStop) {
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                            AppLogger.tag("DuVodPlayerV3").errorWithThrowable(e.toString(), null);
                        }
                        ConcurrencyCounter.INSTANCE.release(waitTag);
                    }
                } catch (Exception e) {
                    AppLogger.tag("DuVodPlayerV3").errorWithThrowable(e.toString(), null);
                }
            }
        }
    }
}
