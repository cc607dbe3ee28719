/*
 * A FrameLayout that hosts a live-stream video player: it owns one IMediaPlayer at a time, a
 * swappable render view that supplies the drawing surface, and a list of player options applied
 * each time a player is opened. Opening needs both a URI and a surface: setVideoURI opens and
 * prepares at once when a surface already exists, otherwise the surface-created callback does it
 * later. currentState tracks where the player is and targetState what the caller asked for, so an
 * early startPlayback only records intent and onPrepared or onSurfaceChanged starts playback once
 * player and surface are ready. While playing, the buffering-timestamp callback changes playback
 * speed to shrink the delay, using either the buffered span or a latency worked out from SEI JSON
 * timestamps and a server clock offset. Player events pass through internal listeners that update
 * this state before forwarding to the caller's listeners.
 */
package tcking.poizon.com.dupoizonplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.torveria.media.player.DuMediaPlayer;
import com.torveria.media.player.IMediaPlayer;
import com.torveria.media.player.SeekInfo;
import com.torveria.media.player.misc.ISeiIO;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.log2.AppLogger;

import app.netcontrol.NetManager;

import app.player2.MediaSource;

import player.stats.PlaybackStats;

import tcking.poizon.com.dupoizonplayer.cache.PlayerConfig;

import org.json.JSONException;
import org.json.JSONObject;

import playercore.MediaInfo;
import playercore.MediaPlayerProxy;
import playercore.PlayerError;

public class DuLiveView extends FrameLayout implements AudioManager.OnAudioFocusChangeListener {
    /**
     * The only values setAspectRatio accepts; each is passed unchanged to the render view, and
     * aspectRatio starts at the first one, 0.
     */
    public static final int[] ASPECT_RATIOS = {0, 1, 2, 3, 4, 5, 6};

    public Context appContext;
    /**
     * Current renderer; replaced through setRenderView, which also moves the surface callback from
     * the old view to the new one.
     */
    public PlayerRenderView renderView;
    /**
     * Set by onSurfaceCreated; openVideo does nothing while it is null, so no player exists until
     * a surface has been created.
     */
    public PlayerRenderView.PlayerSurfaceHolder surfaceHolder = null;
    public int videoWidth;
    public int videoHeight;
    /**
     * Last size reported by onSurfaceChanged; compared with videoWidth and videoHeight when the
     * renderer is size-dependent, before playback may start.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    public int aspectRatio = ASPECT_RATIOS[0];
    public int videoSarNum;
    public int videoSarDen;
    /**
     * Last rotation from info code 10001; reapplied to every new renderer in setRenderView.
     */
    public int videoRotation;
    /**
     * Caller-supplied listeners; the internal listeners below update this view's own state and
     * then call these.
     */
    public IMediaPlayer.OnPreparedListener preparedCallback;
    public IMediaPlayer.OnVideoSizeChangedListener videoSizeCallback;
    /**
     * Starts as a listener that does nothing; it is read when a player is opened, so a replacement
     * only reaches players opened afterwards.
     */
    public IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new SeekCompleteListener();
    public IMediaPlayer.OnCompletionListener completionCallback;
    public IMediaPlayer.OnErrorListener errorCallback;
    public IMediaPlayer.OnInfoListener infoCallback;
    public DuMediaPlayer.OnNativeInvokeListener nativeInvokeCallback;
    // 1: 空闲, 5: 准备中, 6: 已准备, 8: 播放中, 10: 出错, 11: 播放完成
    public int currentState = 1;
    /**
     * State the caller asked for; 8 means start as soon as the player is prepared and a fitting
     * surface exists, which onPrepared and onSurfaceChanged both check.
     */
    public int targetState = 1;
    public int bufferPercentage;
    /**
     * Seek position in ms waiting for the player to be ready; zero means no pending seek, so a
     * deferred seek to 0 cannot be expressed.
     */
    public long pendingSeekPosition;
    /**
     * Either the DuMediaPlayer itself or, with background play on, a MediaPlayerProxy wrapping it;
     * every player call in this class goes through this field.
     */
    public IMediaPlayer mediaPlayer = null;
    public Uri videoUri;
    public Context context;
    /**
     * Also searched for "flv" to decide whether the SEI catch-up scheme applies.
     */
    public String videoPath;//视频的url
    public Map<String, String> headers;
    /**
     * Options applied in list order to each new player by openVideo; initialize fills the
     * defaults, setVideoOptionModel appends, and addHlsOptions swaps the HLS entries in and out.
     */
    public final ArrayList<MediaSource> videoOptions = new ArrayList<>();
    /**
     * Speed last sent to the player by the catch-up logic; it is compared first so setSpeed is
     * only called when the chosen value changes.
     */
    public float speed = 1.0f;
    public boolean enableBackgroundPlay = false;
    public boolean muted = false;
    public boolean looping = false;
    /**
     * Read by setVideoPath to pick a cached URL, then cleared by openVideo, so it has to be set
     * again before each new path.
     */
    public boolean preload = false;
    public boolean enableLog = true;//播放器内核的log控制

    /**
     * Seconds between the latest buffered timestamp and the play position, recomputed on each
     * buffering-timestamp callback.
     */
    public float bufferDuration;
    /**
     * Latency from the last SEI packet: local time minus serverSysClockDiff minus the SEI ts
     * value.
     */
    public long seiDuration;
    public boolean enableCatchFrame = true;//控制是否开启追帧
    public boolean enableSeiCatchup=false;//控制是否开启追帧,默认用的是以前的

    /**
     * Subtracted from local time in the SEI callback; a phone clock 200 ms ahead of the server
     * calls for a value of 200.
     */
    public long serverSysClockDiff;//用来记录系统时间与服务器之间的差值

    /**
     * Holds the timestamp argument of the buffering callback rather than the local clock, and is
     * subtracted from the play position.
     */
    public long catchFrameTimestamp;//记录收到buffer回调时候的毫秒数
    /**
     * Play position sampled in the buffering callback just before the span is computed.
     */
    public long playerPosition;


    /**
     * Default seek listener whose methods all do nothing, so openVideo always has a listener
     * object to register.
     */
    public static final class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {

        @Override
        public void onSeekStart() {

        }

        @Override
        public void onSeekProgress(IMediaPlayer mp, int arg1, int arg2) {

        }

        @Override
        public void onSeekStatus(int arg1, int arg2) {

        }

        @Override
        public void onSeekComplete(IMediaPlayer mp) {

        }

        @Override
        public void onSeekInfo(IMediaPlayer mp, SeekInfo seekInfo) {

        }

    }
    /*
     * ---------------------
     * Player Callback Impl
     * ---------------------
     */
    public final IMediaPlayer.OnVideoSizeChangedListener videoSizeListener
            = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            // The caller hears the event first; the stored size is then read back from the player
            // rather than from the arguments, and the renderer and layout are touched only when
            // both dimensions are non-zero.
            if (videoSizeCallback != null)
                videoSizeCallback.onVideoSizeChanged(mp,width,height,sarNum,sarDen);
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            videoSarNum = mp.getVideoSarNum();
            videoSarDen = mp.getVideoSarDen();
            if (videoWidth != 0 && videoHeight != 0) {
                if (renderView != null) {
                    renderView.setVideoSize(videoWidth, videoHeight);
                    renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
                }
                requestLayout();
            }
        }
    };
    /**
     * Marks the player prepared (6), applies any deferred seek, and starts playback if the caller
     * already asked for it through targetState 8.
     */
    public final IMediaPlayer.OnPreparedListener internalPreparedListener
            = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            currentState = 6;
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (preparedCallback!=null){
                // Passes the mediaPlayer field, which may be the proxy, rather than the callback
                // argument.
                preparedCallback.onPrepared(mediaPlayer);
            }
            // 进行了seek操作
            long seekToPosition = pendingSeekPosition;
            // isInPlaybackState holds here whenever mediaPlayer is set, because currentState was
            // just set to 6, so the deferred seek is normally sent now and cleared.
            if (seekToPosition != 0) {
                int msec = (int) seekToPosition;
                if (DuLiveView.this.isInPlaybackState()) {
                    mediaPlayer.seekTo(msec);
                    //TODO: A/V sync?
                    pendingSeekPosition = 0;
                } else {
                    pendingSeekPosition = msec;
                }
            }

            // We are ready to start playing now
            if (videoWidth != 0 && videoHeight != 0) {
                if (renderView != null) {
                    renderView.setVideoSize(videoWidth, videoHeight);
                    renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
                    // We also need a valid surface to continue
                    if (!renderView.isSizeDependent() || (surfaceWidth == videoWidth && surfaceHeight == videoHeight)) {
                        if (targetState == 8) {
                            startPlayback();
                        } else if (!DuLiveView.this.isInPlaybackState() || !mediaPlayer.isPlaying()) {
                            if (seekToPosition == 0) {
                                getCurrentPosition();
                            }
                        }
                    }
                }
            } else {
                // We weren't ready to start playing
                // So start it now if we need to
                if (targetState == 8) {
                    startPlayback();
                }
            }
        }
    };
    /**
     * Completion moves both states to 11, which isInPlaybackState still accepts, so position and
     * duration stay readable afterwards.
     */
    public final IMediaPlayer.OnCompletionListener internalCompletionListener
            = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            currentState = 11;
            targetState = 11;
            if (completionCallback != null)
                completionCallback.onCompletion();
        }
    };
    public final IMediaPlayer.OnErrorListener internalErrorListener
            = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onPlayerError(PlayerError e) {
            // Errors carried as PlayerError leave the state unchanged; the result is false when no
            // caller listener is set.
            return errorCallback != null && errorCallback.onPlayerError(e);
        }


        @Override
        public boolean onError(int frameworkErr, int implErr) {
            // Integer errors put both states to 10, which makes isInPlaybackState false, and are
            // always reported as handled.
            AppLogger.tag("DuLiveView").logObject("Error: " + frameworkErr + "," + implErr);
            currentState = 10;
            targetState = 10;
            if (errorCallback != null)
                errorCallback.onError(frameworkErr, implErr);
            return true;
        }
    };
    /**
     * Not final: setOnBufferingUpdateListener replaces this object itself, and with it the speed
     * adjustment below, for players opened afterwards.
     */
    public IMediaPlayer.OnBufferingUpdateListener bufferingListener1
            = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            bufferPercentage = percent;
        }

        /**
         * 根据缓冲时间戳调整播放倍速
         */
        @Override
        public void onBufferingTimestamp(long timestamp) {
            AppLogger.tag("DuLiveView").logObject("isEnableCatchFrame:" + enableCatchFrame + "isNewModel:"+enableSeiCatchup);
            // Speed control runs only while catch-up is on; with enableSeiCatchup the speed
            // follows SEI latency, otherwise it follows the buffered span alone.
            if (enableCatchFrame) {
                catchFrameTimestamp = timestamp;
                if (enableSeiCatchup) {
                    AppLogger.tag("DuLiveView").logObject("judgePlayerSeiTsSpeed into");
                    // The SEI scheme applies only to paths containing "flv" and only once the
                    // player is past preparation.
                    if (isInPlaybackState() && videoPath != null && videoPath.contains("flv")) {
                        playerPosition = mediaPlayer.getCurrentPosition();
                        long duration = seiDuration;
                        AppLogger.tag("DuLiveView").logObject("judgePlayerSeiTsSpeed into duration" + duration);

                        // Latencies outside 1 to 20 seconds are ignored and leave the speed as it
                        // is.
                        if (duration >= 1000 && duration <= 20 * 1000) {
                            bufferDuration = (catchFrameTimestamp - playerPosition) / 1000f;
                            AppLogger.tag("DuLiveView").logObject("judgePlayerSeiTsSpeed into mBufferDuration：" + bufferDuration + "， seiDuration：" + duration / 1000f);
                            // A buffered span under 0.5 s always means 1.0x; otherwise latency
                            // picks the speed: under 2.5 s gives 0.9x, over 3.5 up to 5 s gives
                            // 1.1x, over 5 s gives 1.2x, and 2.5 to 3.5 s returns to 1.0x. For
                            // example seiDuration 4200 with 2 s buffered gives 1.1x.
                            if (bufferDuration < 0.5) {
                                // A non-zero difference means the speed changes, so setSpeed is
                                // sent only on a change.
                                if (Math.abs(speed - 1.0f) > 0) {
                                    speed = 1.0f;
                                    mediaPlayer.setSpeed(speed);
                                    AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为：" + speed);
                                    AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为" + speed);
                                }

                            } else if (duration / 1000f < 2.5) {
                                if (Math.abs(speed - 0.9f) > 0) {
                                    speed = 0.9f;
                                    mediaPlayer.setSpeed(speed);
                                    AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为：" + speed);
                                    AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为" + speed);

                                }
                            } else if (duration / 1000f > 3.5 && duration / 1000f <= 5.0) {
                                if (Math.abs(speed - 1.1f) > 0) {
                                    speed = 1.1f;
                                    mediaPlayer.setSpeed(speed);
                                    AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为：" + speed);
                                    AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为" + speed);


                                }
                            } else if (duration / 1000f > 5.0) {
                                if (Math.abs(speed - 1.2f) > 0) {
                                    speed = 1.2f;
                                    mediaPlayer.setSpeed(speed);
                                    AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为：" + speed);
                                    AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为" + speed);

                                }
                            } else {
                                if (Math.abs(speed - 1.0f) > 0) {
                                    speed = 1.0f;
                                    mediaPlayer.setSpeed(speed);
                                    AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为：" + speed);
                                    AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为" + speed);
                                }

                            }
                        }
                    }
                }
                else {//如果用的是原来的
                    AppLogger.tag("DuLiveView").logObject("judgePlaySpeed duration");
                    // Here the span alone decides: above 4 s gives 1.2x, above 3 s 1.1x, below 1.5
                    // s 1.0x, and from 1.5 to 3 s the current speed is kept, so a raised speed
                    // stays until the span drops below 1.5 s. For example timestamp 12000 and
                    // position 7500 give 4.5 s and 1.2x.
                    if (isInPlaybackState()) {
                        playerPosition = mediaPlayer.getCurrentPosition();
                        float duration = (catchFrameTimestamp - playerPosition)/1000f;
                        bufferDuration = duration;
                        AppLogger.tag("DuLiveView").info("judgePlaySpeed duration is:" + duration+"，当前倍速为："+speed);
                        AppLogger.tag("DuLiveView").info("judgePlaySpeed duration is:" + duration );
                        if (duration > 4.0) {//判断当前的时间差
                        if (Math.abs(speed - 1.2f) > 0) {
                            speed = 1.2f;
                            mediaPlayer.setSpeed(speed);
                            AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为：" + speed);
                            AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为" + speed);
                        }

                        } else if (duration > 3) {
                            if (Math.abs(speed - 1.1f) > 0) {
                                speed = 1.1f;
                                mediaPlayer.setSpeed(speed);
                                AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为：" + speed);
                                AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为" + speed);

                            }
                        } else if (duration < 1.5) {
                            if (Math.abs(speed - 1.0f) > 0) {
                                speed = 1.0f;
                                mediaPlayer.setSpeed(speed);
                                AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为：" + speed);
                                AppLogger.tag("DuLiveView").info("judgePlaySpeed 网速变化为" + speed);
                            }
                        }
                    }
                }
            }
        }
    };
    public final IMediaPlayer.OnInfoListener internalInfoListener
            = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onExtraInfo(int arg1, int arg2) {
            return false;
        }

        @Override
        public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
            AppLogger.tag("DuLiveView").errorWithThrowable("IMediaPlayer.OnInfoListener " + arg1, null);
            // The caller sees every info event first and its return value is ignored; this
            // listener always returns true.
            if (infoCallback != null) {
                infoCallback.onInfo(mp, arg1, arg2);
            }
            switch (arg1) {
                // Code 10001 carries the new rotation in arg2; it is stored so renderers installed
                // later get it too.
                case 10001:
                    videoRotation = arg2;
                    AppLogger.tag("DuLiveView").logObject( "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + arg2);
                    if (renderView != null)
                        renderView.setVideoRotation(arg2);
                    break;

                // Code 10022 increments one of four counters in stats chosen by arg2 values 0 to
                // 3; any other arg2 changes nothing but the counters are still logged.
                case 10022:
                    PlaybackStats stats = DuLiveView.this.stats;
                    if (stats != null)
                        switch (arg2) {

                            case 0:
                                stats.asyncPrepareCount++;
                                break;
                            case 1:
                                stats.asyncStartCount++;
                                break;
                            case 2:
                                stats.asyncRenderCount++;
                                break;
                            case 3:
                                stats.asyncSeekCount++;
                                break;
                        }
                    AppLogger.tag("DuLiveView").logObject("calAVSyn vSlow:" + stats.asyncPrepareCount + ", aSlow:" + stats.asyncStartCount
                            + ", vdrop:" + stats.asyncRenderCount + ", realNoSyn:" + stats.asyncSeekCount);
                    break;
            }
            return true;
        }
    };
    /**
     * Counters filled by info code 10022; declared after the listeners that read it, which is fine
     * because they only read it when called.
     */
    public final PlaybackStats stats = new PlaybackStats();

    /**
     * Each constructor ends in initialize, which installs the default renderer and options.
     */
    public DuLiveView(Context context) {
        super(context);
        initialize(context);
    }

    public DuLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DuLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Pushes each option to the player in list order: valueType 0 sends longValue, any other value
     * sends stringValue, with category as the option category and name as the key. Null entries
     * are skipped and a null or empty list does nothing.
     */
    public static void applyOptions(DuMediaPlayer ijkMediaPlayer, List<MediaSource> mediaSourceList) {
        if (mediaSourceList != null && mediaSourceList.size() > 0) {
            for (MediaSource mediaSource : mediaSourceList) {
                if (mediaSource == null) continue;
                int sourceIndex = mediaSource.valueType;
                String sourceValue = mediaSource.name;
                int sourceValueType = mediaSource.category;
                if (sourceIndex == 0) {

                    ijkMediaPlayer.setOption(sourceValueType, sourceValue, mediaSource.longValue);
                } else {
                    ijkMediaPlayer.setOption(sourceValueType, sourceValue, mediaSource.stringValue);
                }
            }
        }
    }

    public void setmOnVideoInfoListener(VideoInfoListener listener) {

    }


    /*
     * set player background option, call this method before setting the video path
     */
    public void setEnableBackgroundPlay(boolean bEnableBackground) {
        // Read only in openVideo, where true wraps the new player in MediaPlayerProxy.
        enableBackgroundPlay = bEnableBackground;
    }

    /**
     * @param mute true: 静音, false: 有声
     */
    public void setMute(boolean mute) {
        // Stores the flag and applies it at once if a player exists; startPlayback applies it
        // again, so a value set before opening still takes effect.
        setMuteEnabled(mute);
    }

    /**
     * @param looping 是否循环
     */
    public void setLoop(boolean looping) {
        // Same pattern as setMute: stored now, applied to a current player, and reapplied by
        // startPlayback.
        setLoopEnable(looping);
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {

    }


    /**
     * Creates the default LiveRenderView (render 3) and seeds videoOptions; each constructor calls
     * it once, so calling it again would append a second copy of the defaults.
     */
    public final void initialize(Context context) {
        appContext = context.getApplicationContext();
        this.context = context;

        setRender(3);
        videoWidth = 0;
        videoHeight = 0;
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        currentState = 1;
        targetState = 1;

        //添加默认硬解码设置
        videoOptions.add(new MediaSource(4, "mediacodec", 0x01));//是否开启硬解码
        videoOptions.add(new MediaSource(4, "mediacodec-auto-rotate", 0x00));//是否开启自动旋转
        videoOptions.add(new MediaSource(4, "mediacodec-handle-resolution-change", 0x01));
        videoOptions.add(new MediaSource(4, "mediacodec-hevc", 1));

        videoOptions.add(new MediaSource(4, "start-on-prepared", 0));

        //连接超时
        videoOptions.add(new MediaSource(1, "timeout", 10000000));
        //是否支持断线重连
        videoOptions.add(new MediaSource(1, "reconnect", 1));

        videoOptions.add(new MediaSource(1, "analyzeduration", 100000));//单位us
        videoOptions.add(new MediaSource(1, "probesize", 64000));
        videoOptions.add(new MediaSource(1, "flush_packets", 1));
        //是否视频缓存开关
        videoOptions.add(new MediaSource(4, "packet-buffering", 1));
        videoOptions.add(new MediaSource(1, "dns_cache_clear", 0));

        videoOptions.add(new MediaSource(4, "next-high-water-mark-ms", 500));
        videoOptions.add(new MediaSource(4, "last-high-water-mark-ms", 1000));
        NetManager netManager = NetManager.instance;
        videoOptions.add(new MediaSource(4, "enable-calflow-optimization", 1));
    }

    private void setLoopEnable(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null)
            mediaPlayer.setLooping(looping);
    }

    /**
     * Muting sets both channel volumes to 0 and unmuting to 1, so any other volume level is
     * overwritten.
     */
    private void setMuteEnabled(boolean muted) {
        this.muted = muted;
        if (this.mediaPlayer != null) {
            if (muted)
                this.mediaPlayer.setVolume(0, 0);
            else
                this.mediaPlayer.setVolume(1, 1);
        }
    }


    /**
     * True once a player exists and is past idle (1), preparing (5) and error (10); prepared,
     * playing and completed all count.
     */
    public final boolean isInPlaybackState() {
        return (mediaPlayer != null &&
                currentState != 10 &&
                currentState != 1 &&
                currentState != 5);
    }

    /**
     * Written by the SEI callback: the last ts value, the number of SEI packets seen, and whether
     * a later packet arrived while speed was 1.0 with SEI catch-up on.
     */
    public long seiTimestamp = 0;
    public int seiCount = 0;
    public boolean isFirstFrame = false;

    /**
     * Builds a new player for videoUri, applies options and listeners and sets the data source,
     * but does not prepare it; callers call prepareAsync and set state 5 themselves.
     */
    public final void openVideo() {
        IMediaPlayer.OnErrorListener internalErrorListener = this.internalErrorListener;
        if (videoUri != null && surfaceHolder != null) {
            // An existing player is reset and released first, so each open starts from a fresh
            // instance in idle state.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                currentState = 1;
            }
            preload = false;
            try {
                if (videoUri != null) {
                    DuMediaPlayer ijkMediaPlayer = null;
                    // Below API 23 any Throwable from construction is caught and reported as a
                    // PlayerError with code 4, leaving mediaPlayer null and returning early.
                    if (Build.VERSION.SDK_INT < 23) {
                        try {
                            ijkMediaPlayer = new DuMediaPlayer(context);
                            mediaPlayer = ijkMediaPlayer;
                        } catch (Throwable e) {
                            AppLogger.tag("DuLiveView").errorWithThrowable("audioplayer init DuMediaPlayer failed." + e, null);
                            Map<String, String> values = new HashMap<>();
                            values.put("errorMsg", e.toString());
                            NetManager.getInstance(context);
                            if (errorCallback != null) {
                                PlayerError error = new PlayerError(4, e.toString());
                                errorCallback.onPlayerError(error);
                            }
                            return;
                        }
                    } else {
                        ijkMediaPlayer = new DuMediaPlayer(context);
                        mediaPlayer = ijkMediaPlayer;
                    }
                    // 3: debug, 6: error
                    DuMediaPlayer.native_setLogLevel(enableLog ? 3 : 6);
                    // A ".m3u8" URI gets the larger HLS probing options; any other URI has the HLS
                    // entries removed again so they do not carry over from an earlier open.
                    if (videoUri.toString().contains(".m3u8")) {
                        addHlsOptions();
                    } else {
                        videoOptions.removeAll(hlsOptions);
                    }


                    DuMediaPlayer ijkMediaPlayer1 = ijkMediaPlayer;
                    applyOptions(ijkMediaPlayer1, videoOptions);
                }
                // Wrapped after options are applied, because applyOptions needs the concrete
                // DuMediaPlayer while everything below goes through the IMediaPlayer interface.
                if (enableBackgroundPlay)
                    mediaPlayer = new MediaPlayerProxy(mediaPlayer);

                // The internal listeners are registered, not the caller's, so state updates happen
                // before forwarding.
                mediaPlayer.setOnPreparedListener(internalPreparedListener);
                mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
                mediaPlayer.setOnCompletionListener(internalCompletionListener);
                mediaPlayer.setOnErrorListener(internalErrorListener);
                mediaPlayer.setOnInfoListener(internalInfoListener);
                mediaPlayer.setOnBufferingUpdateListener(bufferingListener1);
                // Listener fields are read at open time, so replacing one affects only players
                // opened later.
                mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
                bufferPercentage = 0;
                // An IOException or IllegalArgumentException from here skips the rest of the setup
                // and lands in the handlers below.
                mediaPlayer.setDataSource(appContext, videoUri, headers);
                if (mediaPlayer != null) {
                    if (surfaceHolder == null) {
                        mediaPlayer.setDisplay(null);
                    } else {
                        surfaceHolder.bindPlayer(mediaPlayer);
                    }
                }
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setScreenOnWhilePlaying(true);
                // preload was cleared at the start of this method, so this callback is registered
                // on every open that gets this far.
                if (!preload) {
                    mediaPlayer.setSeiCallback(new ISeiIO() {
                        @Override
                        public int read(byte[] data, int size) throws IOException {
                            Charset charset = Charset.forName("UTF-8");
                            ByteBuffer dataBuffer = ByteBuffer.allocate(data.length);
                            dataBuffer.put(data);
                            ((Buffer) dataBuffer).flip();

                            String jsonAtom = charset.decode(dataBuffer).toString();
                            AppLogger.tag("DuLiveView").logObject(jsonAtom);

                            JSONObject json = null;
                            try {
                                json = new JSONObject(jsonAtom);
                                // Objects with neither ts nor the misspelled key "ts:" are
                                // ignored; when only "ts:" exists, getLong("ts") throws and the
                                // catch reads "ts:" instead, and a value that cannot be read
                                // leaves seiTimestamp 0.
                                if (!json.has("ts") && !json.has("ts:")) {
                                    return 0;
                                }
                                seiTimestamp = json.getLong("ts");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // json is null only when the text was not valid JSON, which leaves
                                // all SEI state untouched.
                                if (json == null) {
                                    return 0;
                                }
                                try{//适配错误的字段
                                    seiTimestamp= json.getLong("ts:");
                                }catch (JSONException e1){
                                    e1.printStackTrace();
                                    seiTimestamp = 0;
                                }
                            }
                            long currentTimeMillis = System.currentTimeMillis();
                            //这里换成（手机时间-服务器时间差值）
                            long l = currentTimeMillis - serverSysClockDiff - seiTimestamp;
                            AppLogger.tag("DuLiveView").info("judgePlayerSeiTsSpeed serverSysDiff："+serverSysClockDiff+",mCurrentTime: " + currentTimeMillis + ",seiTime:" + seiTimestamp);

                            seiDuration = l;
                            seiCount++;
                            // The first packet is only logged; isFirstFrame is set by a later
                            // packet and only when speed is 1.0 and SEI catch-up is on.
                            if (seiCount == 1) {
                                AppLogger.tag("DuLiveView").logObject("recieve one seiInfo, first frame show," + "duration is:" + seiDuration);
                            } else if (!isFirstFrame && Math.abs(speed - 1.0f) < 0.001 && enableSeiCatchup) {
                                AppLogger.tag("DuLiveView").logObject("recieve " + seiCount + " times seiInfo, first frame show, duration is:" + seiDuration);
                                isFirstFrame = true;
                            }
                            return 0;
                        }
                    });
                }

                // Native events go straight to the caller's listener, read at call time.
                mediaPlayer.setOnNativeInvokeListener(new DuMediaPlayer.OnNativeInvokeListener() {
                    @Override
                    public void onNativeInvoke(int what, Bundle bundle) {
                        if (nativeInvokeCallback != null)
                            nativeInvokeCallback.onNativeInvoke(what, bundle);
                    }
                });

            } catch (IOException ex) {
                AppLogger.tag("DuLiveView").warn("Unable to open content: " + videoUri, ex);
                // Open failures set state 10 and go through the internal error listener, so the
                // caller's onError fires too.
                currentState = 10;
                targetState = 10;
                internalErrorListener.onError(1, 0);
            } catch (IllegalArgumentException ex) {
                AppLogger.tag("DuLiveView").warn("Unable to open content: " + videoUri, ex);
                currentState = 10;
                targetState = 10;
                internalErrorListener.onError(1, 0);
            }
        }
    }


    /**
     * The exact MediaSource objects last added by addHlsOptions, kept so removeAll can take them
     * back out of videoOptions.
     */
    private final List<MediaSource> hlsOptions = new ArrayList<>();

    /**
     * Removing the old entries before adding fresh ones keeps repeated HLS opens from stacking;
     * the HLS analyzeduration and probesize come after the defaults of the same name, so
     * applyOptions sets them last.
     */
    public final void addHlsOptions() {
        videoOptions.removeAll(hlsOptions);
        hlsOptions.clear();
        hlsOptions.add(new MediaSource(1, "analyzeduration", 1000000));
        hlsOptions.add(new MediaSource(1, "probesize", 1024000));
        videoOptions.addAll(hlsOptions);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener preparedListener) {
        preparedCallback = preparedListener;

    }


    /**
     * Takes effect at the next openVideo, which registers this field on the new player.
     */
    public void setOnSeekCompletionListener(IMediaPlayer.OnSeekCompleteListener sftCmtListener) {
        seekCompleteListener = sftCmtListener;
    }


    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener completionListener) {
        completionCallback = completionListener;
    }

    public void setOnVideoSeiCallback(IMediaPlayer.OnVideoSeiListener clipVideoSeiListener) {
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener errorListener) {
        errorCallback = errorListener;
    }


    public void setOnInfoListener(IMediaPlayer.OnInfoListener infoListener) {
        infoCallback = infoListener;
    }


    public void setOnNativeInvokeListener(DuMediaPlayer.OnNativeInvokeListener listener) {
        nativeInvokeCallback = listener;
    }

    /**
     * Values outside ASPECT_RATIOS are ignored without notice; a valid one is stored and passed to
     * the current renderer.
     */
    public void setAspectRatio(int aspectRatio) {
        for (int i = 0; i < ASPECT_RATIOS.length; i++) {
            int ar = ASPECT_RATIOS[i];
            if (ar == aspectRatio) {
                this.aspectRatio = ar;
                if (renderView != null)
                    renderView.setAspectRatio(aspectRatio);
                break;
            }
        }
    }

    /**
     * Appended options apply from the next openVideo on, after the defaults.
     */
    public void setVideoOptionModel(MediaSource model) {
        videoOptions.add(model);
    }

    /**
     * Returns the list itself, so changes by the caller affect later opens.
     */
    public List<MediaSource> getVideoOptionModelList() {
        return videoOptions;
    }

    /**
     * Needs a renderer; after setRender(0) renderView is null and this throws.
     */
    public View getTextureView() {
        return renderView.getView();
    }

    /**
     * Binds a running player to the new view's surface holder and copies its size before
     * installing the view; setRenderView then detaches the old one.
     */
    public void setRendView(LiveRenderView renderView) {
        if (mediaPlayer != null) {
            renderView.getSurfaceHolder().bindPlayer(mediaPlayer);
            renderView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            renderView.setVideoSampleAspectRatio(mediaPlayer.getVideoSarNum(), mediaPlayer.getVideoSarDen());
            renderView.setAspectRatio(aspectRatio);
        }
        setRenderView(renderView);
    }

    /**
     * 0 removes the renderer, 1 installs a SurfaceRenderView, 2 a TextureRenderView and 3 a
     * LiveRenderView; cases 2 and 3 also hand an existing player to the new view. Other values are
     * only logged.
     */
    public void setRender(int render) {
        switch (render) {
            case 0:
                setRenderView(null);
                break;
            case 1: {
                SurfaceRenderView renderView = new SurfaceRenderView(getContext());
                setRenderView(renderView);
                break;
            }
            case 2: {
                TextureRenderView renderView = new TextureRenderView(getContext());
                if (mediaPlayer != null) {
                    renderView.getSurfaceHolder().bindPlayer(mediaPlayer);
                    renderView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
                    renderView.setVideoSampleAspectRatio(mediaPlayer.getVideoSarNum(), mediaPlayer.getVideoSarDen());
                    renderView.setAspectRatio(aspectRatio);
                }
                setRenderView(renderView);
                break;
            }
            case 3: {
                LiveRenderView renderView = new LiveRenderView(getContext());
                if (mediaPlayer != null) {
                    renderView.getSurfaceHolder().bindPlayer(mediaPlayer);
                    renderView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
                    renderView.setVideoSampleAspectRatio(mediaPlayer.getVideoSarNum(), mediaPlayer.getVideoSarDen());
                    renderView.setAspectRatio(aspectRatio);
                }
                setRenderView(renderView);
                break;

            }
            default:
                AppLogger.tag("DuLiveView").errorWithThrowable(String.format(Locale.getDefault(), "invalid render %d\n", render), null);
                break;
        }
    }

    public void setRenderView(PlayerRenderView renderView) {
        // The old renderer is detached first: the player loses its display and the surface
        // callback is removed, so the old view's surface events no longer reach this view.
        if (this.renderView != null) {
            if (mediaPlayer != null)
                mediaPlayer.setDisplay(null);
            View renderUIView = this.renderView.getView();
            this.renderView.removeSurfaceCallback(surfaceCallback);
            this.renderView = null;
            removeView(renderUIView);
        }

        // A null renderer just leaves the view empty after the old one is removed.
        if (renderView == null)
            return;

        this.renderView = renderView;
        renderView.setAspectRatio(aspectRatio);
        // Size and sample ratio cached from earlier events are replayed only when positive, so a
        // fresh view is not given a zero size.
        if (videoWidth > 0 && videoHeight > 0)
            renderView.setVideoSize(videoWidth, videoHeight);
        if (videoSarNum > 0 && videoSarDen > 0)
            renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);

        View renderUIView = this.renderView.getView();
        // The render view is centred at its own size, leaving scaling to its aspect-ratio setting.
        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        renderUIView.setLayoutParams(lp);
        addView(renderUIView);

        // The surface callback is added last, after the view is in place and configured.
        this.renderView.addSurfaceCallback(surfaceCallback);
        this.renderView.setVideoRotation(videoRotation);
    }


    /**
     * Receives surface events from the current renderer and drives opening and starting of the
     * player.
     */
    public final PlayerRenderView.PlayerEvent surfaceCallback = new PlayerRenderView.PlayerEvent() {
        @Override
        public void onSurfaceCreated(@NonNull PlayerRenderView.PlayerSurfaceHolder holder) {
            // Events from a renderer that has since been replaced are logged and dropped.
            if (holder.getRenderView() != renderView) {
                AppLogger.tag("DuLiveView").errorWithThrowable("onSurfaceCreated: unmatched render callback\n", null);
                return;
            }

            // With no player yet, this is where a URI set earlier gets opened and prepared;
            // openVideo can still leave mediaPlayer null, for instance when no URI was set, and
            // then nothing is prepared.
            surfaceHolder = holder;
            if (mediaPlayer != null)
                holder.bindPlayer(mediaPlayer);
            else {
                openVideo();
                if (mediaPlayer != null) {
                    mediaPlayer.prepareAsync();
                    currentState = 5;
                }

                // Counted each time this branch runs, whether or not a player was created.
                NetManager.openCount++;
            }
        }

        @Override
        public void onSurfaceDestroyed(@NonNull PlayerRenderView.PlayerSurfaceHolder holder) {
            // Only a mismatch is logged; surfaceHolder is kept as it was.
            if (holder.getRenderView() != renderView) {
                AppLogger.tag("DuLiveView").errorWithThrowable("onSurfaceDestroyed: unmatched render callback\n", null);
            }
        }

        @Override
        public void onSurfaceChanged(@NonNull PlayerRenderView.PlayerSurfaceHolder holder, int w, int h) {
            if (holder.getRenderView() != renderView) {
                AppLogger.tag("DuLiveView").errorWithThrowable("onSurfaceChanged: unmatched render callback\n", null);
                return;
            }

            surfaceWidth = w;
            surfaceHeight = h;
            // Playback starts here only if the caller asked for it and, for a size-dependent
            // renderer, the surface equals the video size; for example a 1280x720 video on a
            // 1280x720 surface passes.
            boolean isValidState = (targetState == 8);
            boolean hasValidSize = !renderView.isSizeDependent() || (videoWidth == w && videoHeight == h);
            if (mediaPlayer != null && isValidState && hasValidSize) {
                if (pendingSeekPosition != 0) {
                    long seekToPosition = pendingSeekPosition;
                    if (DuLiveView.this.isInPlaybackState()) {
                        mediaPlayer.seekTo((int) seekToPosition);
                        //TODO: A/V sync?
                        pendingSeekPosition = 0;
                    } else {
                        pendingSeekPosition = (int) seekToPosition;
                    }
                }

                startPlayback();
            }

        }
    };

    /**
     * Must be called before setVideoPath, since openVideo clears it on every open.
     */
    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    /**
     * The original path stays in videoPath for the flv check even when preload swaps in a cached
     * URL from PlayerConfig for the actual URI.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        if (this.preload) {
            videoPath = PlayerConfig.getInstance(appContext).getCachedUrl(getContext(), videoPath);
            setVideoURI(Uri.parse(videoPath));
            AppLogger.tag("DuLiveView").errorWithThrowable("DuPlayer经过缓存的url", null, videoPath);
        } else {
            setVideoURI(Uri.parse(videoPath));
        }
    }

    /**
     * Clears headers and any pending seek, opens a fresh player and prepares it right away if a
     * surface already exists and the open did not fail; without a surface, onSurfaceCreated does
     * the open and prepare later.
     */
    public void setVideoURI(Uri uri) {
        videoUri = uri;
        headers = null;
        pendingSeekPosition = 0;
        openVideo();
        if (surfaceHolder != null && mediaPlayer != null && currentState != 10) {
            mediaPlayer.prepareAsync();
            currentState = 5;
        }
        requestLayout();
        invalidate();
    }


    /**
     * Starts only a player past preparation; otherwise it just records targetState 8 so onPrepared
     * or onSurfaceChanged start it later. Mute and loop are reapplied on every call.
     */
    public final void startPlayback() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 8;
        }
        setMute(muted);
        setLoop(looping);
        targetState = 8;
    }


    /**
     * Without a player this reports 0 even if an older percentage is still stored.
     */
    public int getBufferPercentage() {
        if (mediaPlayer != null)
            return bufferPercentage;
        return 0;
    }


    /**
     * Returns 0 until the player is past preparation, and after an error.
     */
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * Returns -1 until prepared; the player's long duration is narrowed to int.
     */
    public int getDuration() {
        if (isInPlaybackState()) {
            long duration = mediaPlayer.getDuration();
            return (int) duration;
        }

        return -1;
    }

    /**
     * Returns null when no player exists.
     */
    public MediaInfo getMediaInfo() {
        if (mediaPlayer == null)
            return null;

        return mediaPlayer.getMediaInfo();
    }

    /**
     * Requires the current renderer to be a LiveRenderView; a SurfaceRenderView or
     * TextureRenderView makes the cast throw ClassCastException.
     */
    public Bitmap getRenderView() {
        if (renderView != null) {
            LiveRenderView liveRenderView = (LiveRenderView) renderView;
            return liveRenderView.getBitmap();
        } else {
            return null;
        }
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }


    public interface VideoInfoListener {

    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    /**
     * Turning catch-up off resets the player to 1.0x when it is past preparation; turning it on
     * has no immediate effect and waits for the next buffering-timestamp callback.
     */
    public void setEnableCatchFrame(boolean enableCatchFrame) {
        this.enableCatchFrame = enableCatchFrame;
        AppLogger.tag("DuLiveView").logObject("setEnableCatchFrame:" + enableCatchFrame);
        if (!enableCatchFrame) {
            if (!isInPlaybackState()) {
                return;
            }
            mediaPlayer.setSpeed(1.0f);
        }
    }
    /**
     * Same pattern for the SEI scheme: off resets the player to 1.0x, on waits for the next
     * callback.
     */
    public void setEnableSeiCatchup(boolean enableSeiCatchup) {
        this.enableSeiCatchup = enableSeiCatchup;
        if (!enableSeiCatchup) {
            if (!isInPlaybackState()) {
                return;
            }
            mediaPlayer.setSpeed(1.0f);
        }
    }

    /**
     * Replaces the internal listener object itself, so players opened afterwards get this listener
     * instead of the built-in speed adjustment.
     */
    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener bufferingListener) {
        this.bufferingListener1 = bufferingListener;
    }

    /**
     * Read on every SEI packet, so a new offset applies from the next packet on.
     */
    public void setServerSysClockDiff(long serverSysClockDiff) {
        this.serverSysClockDiff = serverSysClockDiff;
    }

    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        videoSizeCallback = listener;
    }

    /**
     * Same as setRendView.
     */
    public void setTextureView(LiveRenderView renderView) {
        setRendView(renderView);
    }

    /**
     * Forwarded to the current renderer; ignored when there is none.
     */
    public void setTestAB(boolean testAB) {
        if (renderView != null) {
            renderView.setTestAB(testAB);
        }
    }


}
