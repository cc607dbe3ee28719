/*
 * Drives a VodPlayer from any thread by turning each call into work on one dedicated handler
 * thread. There are two kinds of command. Small Runnables write a VodPlayer field or call one of
 * its methods. Messages carry a what code that PlayerHandler acts on, with a PlayerMessage in obj
 * holding the arguments and a start time. The runnables here that touch the media player or
 * looping take vodPlayer.playerLock, the same lock the synchronous getters hold. Because queue
 * order is call order, configuration setters called before prepareAsync or start are applied
 * before those messages are handled.
 */
package app.player2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Message;
import android.view.Surface;

import com.torveria.duapp.libs.videoplayer.VideoPlayerHandle;
import com.torveria.media.player.DuMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.netcontrol.NetManager;
import app.thread.ApmHandlerThread;
import app.thread.NamedThread;
import player.stats.TaggedLogger;
import tcking.peldalio.com.dupoizonplayer.VapConfigMode;
import tcking.poizon.com.dupoizonplayer.VodPlayer;

/**
 * Front end for a VodPlayer that runs on its own handler thread. Commands are queued on that
 * thread and return at once, so their effect is not yet visible when the call returns. Posted
 * runnables and sent messages share one queue, so they run in call order. Getters instead read on
 * the caller's thread, under vodPlayer.playerLock.
 */
public final class VodPlayerController implements VideoRenderView, AudioManager.OnAudioFocusChangeListener {

    /**
     * Tagged per instance: the constructor adds this object's hash code and the player's task id,
     * so lines from several controllers can be told apart.
     */
    public final TaggedLogger logger;
    /**
     * Built on handlerThread's looper; every command is posted or sent through it, which is what
     * serialises the work onto that one thread.
     */
    public PlayerHandler handler;
    public final ApmHandlerThread handlerThread;
    /**
     * Changed in this class by queued work on handlerThread, except in setMediaCacheAssetData,
     * which writes to it on the caller's thread; the getters read it directly on the caller's
     * thread.
     */
    public VodPlayer player;
    public long timestamp;

    public VodPlayerController(Context context) {
        this.logger = new TaggedLogger("DuVodPlayerV3");
        this.handler = null;
        this.player = null;
        this.timestamp = 0L;
        // Only the application context is passed on, so the VodPlayer does not keep the caller's
        // context, such as an Activity, alive.
        final Context applicationContext = context.getApplicationContext();
        this.handlerThread = new ApmHandlerThread("DuVodPlayerV3", "\u200btcking.peldalio.com.dupoizonplayer.DuVodPlayerV3");
        NamedThread.setThreadName(this.handlerThread, "\u200btcking.peldalio.com.dupoizonplayer.DuVodPlayerV3");
        // Must be started before the VodPlayer and PlayerHandler are built from it, since the
        // handler needs the thread's running looper.
        this.handlerThread.start();
        this.player = new VodPlayer(applicationContext, this.handlerThread);
        this.handler = new PlayerHandler(this, this.handlerThread.getLooper());
        this.logger.extraPrefix = String.valueOf(this.hashCode());
        this.logger.setTaskId(this.player.taskId);
        this.logger.logDebug(String.valueOf(NetManager.networkType));
    }

    /**
     * Every queued command returns at once, doing nothing, when this is true.
     */
    public boolean isInvalid() {
        return this.handler == null || this.handlerThread == null || this.player == null;
    }

    @Override
    public void finalize() throws Throwable {
        if (this.handlerThread != null) {
            // When the controller is collected, the thread is asked to quit after handling the
            // messages already due, so commands queued earlier still run.
            this.handlerThread.quitSafely();
        }
        super.finalize();
    }

    public void setOptionModel(final VideoOptionModel videoOptionModel) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                synchronized (vodPlayer.playerLock) {
                    // A null model is ignored and the current one stays. The passed object itself
                    // is stored, and isFixV558SurfaceRelease is set on it, so the caller's own
                    // instance changes once this runnable has run.
                    if (videoOptionModel != null) {
                        vodPlayer.optionModel = videoOptionModel;
                        videoOptionModel.isFixV558SurfaceRelease = true;
                    }
                }
            }
        });
    }

    public void setPlaylist(final ArrayList playList) {
        if (this.isInvalid()) {
            return;
        }
        final Message obtainMessage = this.handler.obtainMessage(1);
        final PlayerMessage playerMessage = new PlayerMessage();
        // The list reference is carried as is, with preloadSize 0. Changing the list before the
        // handler thread reads it changes what the handler sees.
        playerMessage.urls = playList;
        playerMessage.preloadSize = 0;
        playerMessage.markStartTime();
        obtainMessage.obj = playerMessage;
        this.handler.sendMessage(obtainMessage);
    }

    public void setPlaylistAtIndex(final int preloadIndex, final ArrayList playList) {
        if (this.isInvalid()) {
            return;
        }
        final Message obtainMessage = this.handler.obtainMessage(3);
        final PlayerMessage playerMessage = new PlayerMessage();
        playerMessage.urls = playList;
        // Same as setPlaylist but sent as code 3, with the index in preloadSize. For example,
        // preloadIndex 2 gives preloadSize 2, where setPlaylist always gives 0.
        playerMessage.preloadSize = preloadIndex;
        playerMessage.markStartTime();
        obtainMessage.obj = playerMessage;
        this.handler.sendMessage(obtainMessage);
    }

    public void setSurface(final Surface surface) {
        if (this.isInvalid()) {
            return;
        }
        final Message obtainMessage = this.handler.obtainMessage(15);
        final PlayerMessage playerMessage = new PlayerMessage();
        // Unlike setSurfaceSize, the surface travels in a code 15 message rather than a posted
        // runnable.
        playerMessage.surface = surface;
        playerMessage.markStartTime();
        obtainMessage.obj = playerMessage;
        this.handler.sendMessage(obtainMessage);
    }

    public void setSurfaceSize(final int width, final int height) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                synchronized (vodPlayer.playerLock) {
                    vodPlayer.logger.logDebug("setSurfaceSize width:" + width + " height: " + height + ", instanceId: " + vodPlayer.instanceId);
                    final DuMediaPlayer mediaPlayer = vodPlayer.mediaPlayer;
                    // With no media player yet, the size is only logged and dropped. It is not
                    // kept on vodPlayer for later.
                    if (mediaPlayer != null) {
                        mediaPlayer.setSurfaceSize(width, height);
                    }
                }
            }
        });
    }

    public void setListener(final PlayerListener listener) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // Replaces any earlier listener once the runnable runs; null is stored as given.
                VodPlayerController.this.player.eventListener = listener;
            }
        });
    }

    public void setContentId(final String contentId) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                vodPlayer.logger.logDebug("doSetContentId: " + contentId);
                vodPlayer.contentId = contentId;
            }
        });
    }

    public void setNoCache(final boolean noCache) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                synchronized (vodPlayer.playerLock) {
                    vodPlayer.logger.logDebug("doSetNoCache: " + noCache);
                    // The proxy (cache) is bypassed when set.
                    vodPlayer.useCachedSource = noCache;
                }
            }
        });
    }

    public void setPlayerOption(final int option) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // The int goes to VodPlayer.setPlaybackBuffer on the handler thread without
                // checks.
                VodPlayerController.this.player.setPlaybackBuffer(option);
            }
        });
    }

    public void setSoftType(boolean softType) {
        if (this.isInvalid()) {
            return;
        }
        // The log is written on the caller's thread at call time, while the change itself happens
        // later on the handler thread; setRepeatCount and setLoop do the same.
        this.logger.logDebug("setSoftType:" + softType);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                VodPlayerController.this.player.setSoftType(softType);
            }
        });
    }

    public void setConfigCodec(final Map<String, String> map) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                // A null map is ignored and keeps the previous codec config. A non-null map
                // replaces it by reference rather than being merged.
                if (map != null) {
                    vodPlayer.configCodec = map;
                    vodPlayer.logger.logDebug("instanceId: " + vodPlayer.instanceId + ", setConfigCodec:" + map.toString());
                }
            }
        });
    }

    public void setHdVideoSwitch(final boolean hdVideoSwitch) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                vodPlayer.logger.logDebug("doSetHdVideoSwitch: " + hdVideoSwitch);
                vodPlayer.hdVideoSwitch = hdVideoSwitch;
            }
        });
    }

    public void setHttpSliceLen(final int sliceLen) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                vodPlayer.logger.logDebug("doSetHttpSliceLen: " + sliceLen);
                // Stored first, then corrected below. For example, -1 ends as 0, 0 stays 0, 100000
                // ends as 262144 and 500000 is kept.
                vodPlayer.sliceSize = sliceLen;
                // negative disables slicing, positive values are raised to at least 256 KB
                if (sliceLen < 0) {
                    vodPlayer.sliceSize = 0;
                } else if (sliceLen > 0 && sliceLen < 262144) {
                    vodPlayer.sliceSize = 262144;
                }
            }
        });
    }

    public void setRepeatCount(final int repeatCount) {
        if (this.isInvalid()) {
            return;
        }
        this.logger.logDebug("setRepeatCount:" + repeatCount);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                synchronized (vodPlayer.playerLock) {
                    vodPlayer.logger.logDebug("doSetRepeatCount: " + repeatCount);
                    // The count is kept on vodPlayer even when no media player exists yet, and it
                    // is also pushed into a live media player.
                    vodPlayer.repeatCount = repeatCount;
                    final DuMediaPlayer mediaPlayer = vodPlayer.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.setRepeatCount(repeatCount);
                    }
                }
            }
        });
    }

    public void setSpeed(final float speed) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                synchronized (vodPlayer.playerLock) {
                    vodPlayer.logger.logDebug("setSpeed:" + speed + ", instanceId: " + vodPlayer.instanceId);
                    // With no media player, the requested speed is dropped rather than stored.
                    if (vodPlayer.mediaPlayer != null) {
                        // Kept within 0.5 to 3.0: 4.0 plays at 3.0, 0.25 plays at 0.5 and 1.25 is
                        // used as given.
                        final float clamped = Math.max(0.5F, Math.min(speed, 3.0F));
                        vodPlayer.mediaPlayer.setSpeed(clamped);
                        // This class only ever sets speedModified to 1 and never back to 0, so
                        // once a speed other than 1.0 was applied it stays marked, even after a
                        // later call with 1.0.
                        if (clamped != 1.0F) {
                            vodPlayer.speedModified = 1;
                        }
                    }
                }
            }
        });
    }

    public void setLoop(final boolean looping) {
        if (this.isInvalid()) {
            return;
        }
        this.logger.logDebug("setLoop:" + looping);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                synchronized (vodPlayer.playerLock) {
                    vodPlayer.logger.logDebug("doSetLoop: " + looping);
                    // Stored even without a media player, like repeatCount. isLooping reads this
                    // field, so it reflects the new value once this runnable has run.
                    vodPlayer.looping = looping;
                    final DuMediaPlayer mediaPlayer = vodPlayer.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.setLooping(looping);
                    }
                }
            }
        });
    }

    public void setFirstDetailVideo(final boolean firstDetailVideo) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                vodPlayer.logger.logDebug("doSetIsFirstDetailVideo: " + firstDetailVideo);
                vodPlayer.firstDetailVideo = firstDetailVideo;
            }
        });
    }

    public void setVapConfig(final VapConfigMode.vapDecodeMode vapDecodeMode, final VapConfigMode.vapScaleMode vapScaleMode) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                // Both modes must be non-null: toString is called on them for the log before they
                // are stored, and a null would throw on the handler thread.
                vodPlayer.logger.logDebug("setVapConfig: enableVapcDecodeMode: " + vapDecodeMode.toString()
                        + ", vapScaleMode: " + vapScaleMode.toString());
                vodPlayer.vapDecodeMode = vapDecodeMode;
                vodPlayer.vapScaleMode = vapScaleMode;
            }
        });
    }

    public void setMediaCacheAssetData(final HashMap<String, String> assetDataMap) {
        // Runs entirely on the caller's thread, takes no lock and is not queued. assetDataMap must
        // be non-null because it is logged first. An empty map only logs; a non-empty one adds its
        // entries, overwriting keys already present.
        final VodPlayer vodPlayer = this.player;
        vodPlayer.logger.logDebug("doSetMediaCacheAssetData: " + assetDataMap.toString());
        if (!assetDataMap.isEmpty()) {
            vodPlayer.extraParams.putAll(assetDataMap);
        }
    }

    public void setNetworkDebugLog(final VideoPlayerHandle playerManager) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                vodPlayer.logger.logDebug("doSetNetworkDebugLog: ");
                vodPlayer.playerManager = playerManager;
            }
        });
    }

    public void clearAll() {
        if (this.isInvalid()) {
            return;
        }
        // Queued behind every command already sent, so it runs after them.
        this.handler.post(new SurfaceViewSwitchTask(this));
    }

    public void setPageType(final String pageType) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                vodPlayer.logger.logDebug("pageType: " + pageType);
                vodPlayer.pageType = pageType;
            }
        });
    }

    public void setSourcePage(final String sourcePage) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                vodPlayer.logger.logDebug("sourcePage: " + sourcePage);
                vodPlayer.sourcePage = sourcePage;
            }
        });
    }

    public void clearPlayingFlag() {
        if (this.isInvalid()) {
            return;
        }
        // On the handler thread, the setter writes false into vodPlayer.isDingDurationPlaying.
        this.handler.post(new PlayerFlagSetter(this));
    }

    @Override
    public void setRenderEnabled(final boolean renderEnabled) {
        if (this.isInvalid()) {
            return;
        }
        final Message obtainMessage = this.handler.obtainMessage(12);
        // The flag travels in arg1 as 1 or 0, not in the PlayerMessage, which here carries only
        // the start time.
        obtainMessage.arg1 = (renderEnabled ? 1 : 0);
        final PlayerMessage playerMessage = new PlayerMessage();
        playerMessage.markStartTime();
        obtainMessage.obj = playerMessage;
        this.handler.sendMessage(obtainMessage);
    }

    public void requestAudioFocus() {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                final AudioManager audioManager = vodPlayer.audioManager;
                // Nothing is requested when vodPlayer has no AudioManager. vodPlayer, not this
                // controller, is registered as the listener, so focus changes reach VodPlayer. The
                // two ints are the stream type and the focus duration hint.
                if (audioManager != null) {
                    audioManager.requestAudioFocus(vodPlayer, 3, 2);
                }
            }
        });
    }

    public void abandonAudioFocus2() {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // Releases the focus held by vodPlayer through an AudioManager fetched from its
                // context, not through vodPlayer.audioManager.
                final VodPlayer vodPlayer = VodPlayerController.this.player;
                vodPlayer.logger.logDebug("doAbandonAudioFocus start");
                ((AudioManager) vodPlayer.context.getSystemService("audio")).abandonAudioFocus(vodPlayer);
            }
        });
    }

    /**
     * updateCurrentPosition runs on the caller's thread, not under vodPlayer.playerLock here. The result
     * is divided by 1000, so 1500 becomes 1.5.
     */
    public float getCurrentPosition() {
        final VodPlayer vodPlayer = this.player;
        // The return value is ignored; the result is taken from vodPlayer.currentPosition, which
        // is read afterwards.
        vodPlayer.getCurrentPosition();
        return vodPlayer.currentPosition / 1000.0F;
    }

    public float getDuration() {
        final VodPlayer vodPlayer = this.player;
        synchronized (vodPlayer.playerLock) {
            // Converts milliseconds to seconds: 61500 gives 61.5. The value is whatever was last
            // stored on vodPlayer.
            return vodPlayer.duration / 1000.0F;
        }
    }

    public long getPlayableDuration() {
        final VodPlayer vodPlayer = this.player;
        long playableDuration;
        synchronized (vodPlayer.playerLock) {
            final DuMediaPlayer mediaPlayer = vodPlayer.mediaPlayer;
            // Returns 0 when there is no media player or when state is 12. Otherwise it returns
            // the media player's value unscaled, unlike getDuration, which divides by 1000.
            if (mediaPlayer != null && vodPlayer.state != 12) {
                playableDuration = mediaPlayer.getPlayableDuration();
            } else {
                playableDuration = 0L;
            }
        }
        return playableDuration;
    }

    @Override
    public int getVideoHeight() {
        final VodPlayer vodPlayer = this.player;
        int videoHeight;
        synchronized (vodPlayer.playerLock) {
            final DuMediaPlayer mediaPlayer = vodPlayer.mediaPlayer;
            // Reports 0 before a media player exists; getVideoWidth follows the same rule.
            if (mediaPlayer != null) {
                videoHeight = mediaPlayer.getVideoHeight();
            } else {
                videoHeight = 0;
            }
        }
        return videoHeight;
    }

    @Override
    public int getVideoSarDen() {
        final VodPlayer vodPlayer = this.player;
        synchronized (vodPlayer.playerLock) {
            // Read from a vodPlayer field rather than the media player, so unlike getVideoHeight
            // it does not fall back to 0 when there is no media player.
            return vodPlayer.videoSarDen;
        }
    }

    @Override
    public int getVideoSarNum() {
        final VodPlayer vodPlayer = this.player;
        synchronized (vodPlayer.playerLock) {
            return vodPlayer.videoSarNum;
        }
    }

    @Override
    public int getVideoWidth() {
        final VodPlayer vodPlayer = this.player;
        int videoWidth;
        synchronized (vodPlayer.playerLock) {
            final DuMediaPlayer mediaPlayer = vodPlayer.mediaPlayer;
            if (mediaPlayer != null) {
                videoWidth = mediaPlayer.getVideoWidth();
            } else {
                videoWidth = 0;
            }
        }
        return videoWidth;
    }

    public Surface getSurface() {
        final VodPlayer vodPlayer = this.player;
        synchronized (vodPlayer.playerLock) {
            return vodPlayer.surface;
        }
    }

    public boolean isLooping() {
        final VodPlayer vodPlayer = this.player;
        synchronized (vodPlayer.playerLock) {
            return vodPlayer.looping;
        }
    }

    public boolean isPlaying() {
        final VodPlayer vodPlayer = this.player;
        boolean playing;
        synchronized (vodPlayer.playerLock) {
            final DuMediaPlayer mediaPlayer = vodPlayer.mediaPlayer;
            playing = false;
            // All three must hold: a media player exists, VodPlayer reports itself active, and the
            // media player says it is playing. If any check fails, the result is false.
            if (mediaPlayer != null && (vodPlayer.isPlayerActive() && vodPlayer.mediaPlayer.isPlaying())) {
                playing = true;
            }
        }
        return playing;
    }

    public boolean isCompleted() {
        final VodPlayer vodPlayer = this.player;
        synchronized (vodPlayer.playerLock) {
            // State 11 is set by the completion callback.
            return vodPlayer.state == 11;
        }
    }

    public void prepareAsync() {
        if (this.isInvalid()) {
            return;
        }
        // Code 2. Like the other lifecycle commands (start 5, pause 7, stop 8, release 6, reset
        // 10, restart 11), it only enqueues and returns, so nothing about the outcome is known on
        // return.
        final Message obtainMessage = this.handler.obtainMessage(2);
        final PlayerMessage playerMessage = new PlayerMessage();
        playerMessage.markStartTime();
        obtainMessage.obj = playerMessage;
        this.handler.sendMessage(obtainMessage);
    }

    public void start() {
        if (this.isInvalid()) {
            return;
        }
        final Message obtainMessage = this.handler.obtainMessage(5);
        final PlayerMessage playerMessage = new PlayerMessage();
        playerMessage.markStartTime();
        obtainMessage.obj = playerMessage;
        this.handler.sendMessage(obtainMessage);
    }

    public void pause() {
        if (this.isInvalid()) {
            return;
        }
        final Message obtainMessage = this.handler.obtainMessage(7);
        final PlayerMessage playerMessage = new PlayerMessage();
        playerMessage.markStartTime();
        obtainMessage.obj = playerMessage;
        this.handler.sendMessage(obtainMessage);
    }

    public void stop() {
        if (this.isInvalid()) {
            return;
        }
        final Message obtainMessage = this.handler.obtainMessage(8);
        final PlayerMessage playerMessage = new PlayerMessage();
        playerMessage.markStartTime();
        obtainMessage.obj = playerMessage;
        this.handler.sendMessage(obtainMessage);
    }

    public void release() {
        if (this.isInvalid()) {
            return;
        }
        // Does not stop handlerThread; this class quits the thread only in finalize, so the thread
        // stays alive until the controller is collected.
        final Message obtainMessage = this.handler.obtainMessage(6);
        final PlayerMessage playerMessage = new PlayerMessage();
        playerMessage.markStartTime();
        obtainMessage.obj = playerMessage;
        this.handler.sendMessage(obtainMessage);
    }

    public void reset() {
        if (this.isInvalid()) {
            return;
        }
        final Message obtainMessage = this.handler.obtainMessage(10);
        final PlayerMessage playerMessage = new PlayerMessage();
        playerMessage.markStartTime();
        obtainMessage.obj = playerMessage;
        this.handler.sendMessage(obtainMessage);
    }

    public void restart() {
        if (this.isInvalid()) {
            return;
        }
        final Message obtainMessage = this.handler.obtainMessage(11);
        final PlayerMessage playerMessage = new PlayerMessage();
        playerMessage.markStartTime();
        obtainMessage.obj = playerMessage;
        this.handler.sendMessage(obtainMessage);
    }

    public void seekTo(final long seekPosition) {
        if (this.isInvalid()) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // Posted as a runnable, unlike seekToAccurate, so earlier pending seekTo calls are
                // not dropped and each one runs in turn.
                VodPlayerController.this.player.seekTo(seekPosition);
            }
        });
    }

    public void seekToAccurate(final long seekPosition, final boolean isAccurateSeek) {
        if (this.isInvalid()) {
            return;
        }
        final Message obtainMessage = this.handler.obtainMessage(13);
        final PlayerMessage playerMessage = new PlayerMessage();
        playerMessage.seekPosition = seekPosition;
        playerMessage.isAccurateSeek = isAccurateSeek;
        playerMessage.markStartTime();
        obtainMessage.obj = playerMessage;
        // Drops any code 13 seek still waiting in the queue before adding this one, so rapid calls
        // collapse to the latest target. Seeking to 1000, 2000 and 3000 before the thread catches
        // up leaves only 3000 to run. A seek already being handled is not affected.
        this.handler.removeMessages(13);
        this.handler.sendMessage(obtainMessage);
    }

    /**
     * The focus requests in this class register vodPlayer as the listener, not this object.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {

    }
}
