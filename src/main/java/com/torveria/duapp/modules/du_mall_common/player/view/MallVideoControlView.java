/*
 * Drives a video player's control overlay: play, seek, mute and full-screen buttons, time labels
 * and progress bars, plus an auto-hide timer. The constructor takes the layout from a view cache
 * pool or inflates it, binds its required children, and wires the seek bar and the buttons.
 * setVideoPlayer then attaches playerListener, which turns player events into PlayerState changes
 * through updateState and into progress through updateProgress. The fields state, seekPosition and
 * duration are shared by these callbacks, the seek bar and ControlClickListener, while callback,
 * seekListener and progressListener pass changes outward. Hiding is done by a main-looper message
 * 1 that calls updateControls(false).
 */
package com.torveria.duapp.modules.du_mall_common.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.log2.AppLogger;
import app.safety.SafetyUtil;
import videocallback.VideoControlCallback;
import app.webclient.PrepareHook;
import app.viewcache.ViewCachePool;
import app.viewcache.ViewCacheProvider;

import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.libs.video.IVideoPlayer;
import com.torveria.duapp.libs.videoplayer.DuVideoPlayer;
import com.torveria.duapp.modules.du_mall_account.ui.ForgetPwdClickListener;
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutVideoControlViewBinding;
import com.torveria.duapp.modules.du_mall_common.player.DuScreenMode;
import com.torveria.duapp.modules.du_mall_common.player.PlayerState;
import com.torveria.duapp.modules.du_mall_common.viewcache.ViewCacheKeys;

import java.util.Formatter;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MallVideoControlView extends MallVideoBaseControlView {
    /**
     * Receives start, state, buffering, playing, control-visibility, screen-mode and error
     * notices; every use checks it for null first.
     */
    @Nullable
    public VideoControlCallback callback;
    /**
     * Called with true and the fromUser flag when a seek-bar drag starts, and with false and that
     * flag when it ends.
     */
    @Nullable
    public Function2<? super Boolean, ? super Boolean, Unit> seekListener;
    /**
     * Set by setVideoPlayer; the resume, seek and mute paths call it without a null check.
     */
    public IVideoPlayer player;
    /**
     * Position in ms, written by updateProgress and by the end of a seek-bar drag, and cleared by
     * the play button in the ERROR state.
     */
    public long seekPosition;
    /**
     * Total length in ms from the last accepted updateProgress; it stays 0 until then, so a drag
     * before any progress report seeks to 0.
     */
    public long duration;
    /**
     * Whether the seek bar's latest change came from the user; cleared after each drag ends.
     */
    public boolean fromUser;
    /**
     * When true, showing the controls or ending a drag schedules message 1 to hide them after
     * hideDelay; false by default.
     */
    public boolean autoHide;
    /**
     * While true, updateControls keeps the bottom bar hidden and the thin progress bar visible,
     * and reports the controls as not visible.
     */
    public boolean locked;
    @Nullable
    public Function2<? super Long, ? super Long, Unit> progressListener;
    @NotNull
    public String url = "";
    @NotNull
    public DuScreenMode screenMode = DuScreenMode.Small;
    /**
     * Holds the mute flag: notifyMuteChanged writes it, isMuted returns it, and it starts true.
     */
    public boolean controlsShown = true;
    @NotNull
    public PlayerState state = PlayerState.UNKNOW;
    /**
     * Delay in ms before a scheduled hide, 3000 by default.
     */
    public long hideDelay = 3000L;
    @NotNull
    public final Handler handler;
    @NotNull
    public final View rootView;
    @NotNull
    public final LayoutVideoControlViewBinding binding;
    @NotNull
    public final PrepareHook playerListener;

    /**
     * Builds the layout and binding, the player listener and the control listeners; a missing
     * child view ends construction with NullPointerException.
     */
    public MallVideoControlView(@NotNull Context context) {
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper) {
            @Override
            public final void handleMessage(@NotNull Message message) {
                super.handleMessage(message);
                if (message.what == 1) {
                    MallVideoControlView.this.updateControls(false);
                }
            }
        };
        // Reuse a cached control layout when the context offers a view cache pool
        ViewCacheProvider viewCacheProvider;
        if (context instanceof ViewCacheProvider) {
            viewCacheProvider = (ViewCacheProvider) context;
        } else {
            viewCacheProvider = null;
        }
        View obtainViewOrInflate;
        if (viewCacheProvider != null) {
            ViewCachePool viewCachePool = viewCacheProvider.getViewCache();
            if (viewCachePool != null) {
                obtainViewOrInflate = viewCachePool.obtainView(context, ViewCacheKeys.cacheKey$default(2131494293, null, 2), 0L);
                // A pool miss returns null, so the layout is then inflated the same way as when no
                // pool exists.
                if (obtainViewOrInflate == null) {
                    obtainViewOrInflate = LayoutInflater.from(context).inflate(2131494293, null);
                }
            } else {
                obtainViewOrInflate = LayoutInflater.from(context).inflate(2131494293, null);
            }
        } else {
            obtainViewOrInflate = LayoutInflater.from(context).inflate(2131494293, null);
        }
        this.rootView = obtainViewOrInflate;
        // missingId is advanced before each lookup, so when a lookup returns null it already holds
        // that child's id for the exception at the end.
        int missingId = R.id.bottomProgress;
        ProgressBar bottomProgress = (ProgressBar) ViewBindings.findChildViewById(this.rootView, R.id.bottomProgress);
        if (bottomProgress != null) {
            missingId = R.id.imgFullscreen;
            ImageView imgFullscreen = (ImageView) ViewBindings.findChildViewById(this.rootView, R.id.imgFullscreen);
            if (imgFullscreen != null) {
                missingId = R.id.imgPlay;
                ImageView imgPlay = (ImageView) ViewBindings.findChildViewById(this.rootView, R.id.imgPlay);
                if (imgPlay != null) {
                    missingId = R.id.imgVolume;
                    ImageView imgVolume = (ImageView) ViewBindings.findChildViewById(this.rootView, R.id.imgVolume);
                    if (imgVolume != null) {
                        missingId = R.id.layControlView;
                        ConstraintLayout layControlView = (ConstraintLayout) ViewBindings.findChildViewById(this.rootView, R.id.layControlView);
                        if (layControlView != null) {
                            missingId = R.id.seekProgress;
                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(this.rootView, R.id.seekProgress);
                            if (seekBar != null) {
                                missingId = R.id.tvProgress;
                                TextView tvProgress = (TextView) ViewBindings.findChildViewById(this.rootView, R.id.tvProgress);
                                if (tvProgress != null) {
                                    missingId = R.id.tvTotal;
                                    TextView tvTotal = (TextView) ViewBindings.findChildViewById(this.rootView, R.id.tvTotal);
                                    if (tvTotal != null) {
                                        // The layout root is cast to FrameLayout, so a cached or
                                        // inflated root of another type fails here.
                                        this.binding = new LayoutVideoControlViewBinding((FrameLayout) this.rootView, bottomProgress, imgFullscreen, imgPlay, imgVolume, layControlView, seekBar, tvProgress, tvTotal);
                                        // Turns player events into state, progress and callback
                                        // notices; it takes effect only once setVideoPlayer hands
                                        // it to a player.
                                        this.playerListener = new PrepareHook() {
                                            @Override
                                            public final void onStart() {
                                                VideoControlCallback videoControlCallback = MallVideoControlView.this.callback;
                                                if (videoControlCallback != null) {
                                                    videoControlCallback.onStart();
                                                }
                                            }

                                            @Override
                                            public final void onStop() {
                                                // Only logs; state and controls are left as they
                                                // are.
                                                AppLogger.tag("MallVideoControlView").error("onSeekComplete");
                                            }

                                            @Override
                                            public final void onProgress(long position, long total) {
                                                // updateProgress drops these reports while the state
                                                // is COMPLETION or the view is gone.
                                                MallVideoControlView.this.updateProgress(position, total);
                                            }

                                            @Override
                                            public final void onVideoSizeChanged(int videoWidth, int videoHeight) {
                                                AppLogger.tag("MallVideoControlView").error("onPrepared videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
                                                // A size report marks the player PREPARED and resets
                                                // the progress display to zero of the player's total
                                                // duration.
                                                PlayerState preparedState = PlayerState.PREPARED;
                                                MallVideoControlView mallVideoControlView = MallVideoControlView.this;
                                                MallVideoControlView.updateState(mallVideoControlView, preparedState);
                                                // setVideoPlayer is the only setter, so the player is a DuVideoPlayer.
                                                DuVideoPlayer videoPlayer = (DuVideoPlayer) mallVideoControlView.player;
                                                mallVideoControlView.updateProgress(0L, videoPlayer.getTotalDuration());
                                            }

                                            @Override
                                            public final void onBufferingUpdate(int status) {
                                                AppLogger.tag("MallVideoControlView").error("onStatusChanged: playerStatus= " + status);
                                                MallVideoControlView mallVideoControlView = MallVideoControlView.this;
                                                // Status 2 turns buffering on and 3 turns it off; 8
                                                // shows the controls, marks STARTED and clears
                                                // buffering; 9 marks PAUSED; 10 marks ERROR and
                                                // clears buffering; any other status is ignored.
                                                if (status != 2) {
                                                    if (status != 3) {
                                                        switch (status) {
                                                            case 8: {
                                                                // Showing the controls here also starts the
                                                                // auto-hide timer when autoHide is set.
                                                                mallVideoControlView.updateControls(true);
                                                                MallVideoControlView.updateState(mallVideoControlView, PlayerState.STARTED);
                                                                VideoControlCallback videoControlCallback = mallVideoControlView.callback;
                                                                if (videoControlCallback != null) {
                                                                    videoControlCallback.setBuffering(false);
                                                                }
                                                                // The started state sets one icon drawable, while
                                                                // PAUSED, ERROR and COMPLETION all set a second one.
                                                                mallVideoControlView.binding.backIcon.setImageResource(2131231485);
                                                                break;
                                                            }
                                                            case 9:
                                                                MallVideoControlView.updateState(mallVideoControlView, PlayerState.PAUSED);
                                                                mallVideoControlView.binding.backIcon.setImageResource(2131231489);
                                                                break;
                                                            case 10: {
                                                                MallVideoControlView.updateState(mallVideoControlView, PlayerState.ERROR);
                                                                VideoControlCallback videoControlCallback = mallVideoControlView.callback;
                                                                if (videoControlCallback != null) {
                                                                    videoControlCallback.setBuffering(false);
                                                                }
                                                                mallVideoControlView.binding.backIcon.setImageResource(2131231489);
                                                                break;
                                                            }
                                                            default:
                                                                break;
                                                        }
                                                    } else {
                                                        VideoControlCallback videoControlCallback = mallVideoControlView.callback;
                                                        if (videoControlCallback != null) {
                                                            videoControlCallback.setBuffering(false);
                                                        }
                                                    }
                                                } else {
                                                    VideoControlCallback videoControlCallback = mallVideoControlView.callback;
                                                    if (videoControlCallback != null) {
                                                        videoControlCallback.setBuffering(true);
                                                    }
                                                }
                                            }

                                            @Override
                                            public final void onCompletion() {
                                                AppLogger.tag("MallVideoControlView").error("onCompletion");
                                                MallVideoControlView mallVideoControlView = MallVideoControlView.this;
                                                // A completion that arrives after the view has gone
                                                // skips both the reset and the state change.
                                                if (!ViewAliveKt.isViewAlive(mallVideoControlView.rootView)) {
                                                    return;
                                                }
                                                // Progress is reset before the state becomes
                                                // COMPLETION because updateProgress returns early
                                                // once it is; the stored duration is passed back
                                                // unchanged.
                                                mallVideoControlView.updateProgress(0L, mallVideoControlView.duration);
                                                MallVideoControlView.updateState(mallVideoControlView, PlayerState.COMPLETION);
                                                mallVideoControlView.binding.backIcon.setImageResource(2131231489);
                                            }

                                            @Override
                                            public final void onError(int code, @Nullable String message) {
                                                AppLogger.tag("MallVideoControlView").error("onError: code= " + code + ", msg= " + message);
                                                VideoControlCallback videoControlCallback = MallVideoControlView.this.callback;
                                                if (videoControlCallback != null) {
                                                    // A null message reaches the callback as an empty
                                                    // string; the state is not changed here, since only
                                                    // status 10 sets ERROR.
                                                    videoControlCallback.onError(code, message == null ? "" : message);
                                                }
                                            }
                                        };
                                        // The bar starts at zero before its listener is attached,
                                        // so this reset notifies nobody.
                                        seekBar.setProgress(0);
                                        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                            @Override
                                            public final void onProgressChanged(@NotNull SeekBar bar, int progress, boolean byUser) {
                                                MallVideoControlView mallVideoControlView = MallVideoControlView.this;
                                                // Changes that arrive after the view is gone are
                                                // ignored, leaving fromUser as it was.
                                                if (!SafetyUtil.isViewAlive(mallVideoControlView.rootView)) {
                                                    return;
                                                }
                                                mallVideoControlView.fromUser = byUser;
                                            }

                                            @Override
                                            public final void onStartTrackingTouch(@NotNull SeekBar bar) {
                                                MallVideoControlView mallVideoControlView = MallVideoControlView.this;
                                                Handler handler = mallVideoControlView.handler;
                                                // A pending hide is cancelled so the controls stay
                                                // up during the drag.
                                                if (handler.hasMessages(1)) {
                                                    handler.removeMessages(1);
                                                }
                                                Function2 function2 = mallVideoControlView.seekListener;
                                                if (function2 != null) {
                                                    function2.invoke(Boolean.TRUE, Boolean.valueOf(mallVideoControlView.fromUser));
                                                }
                                            }

                                            @Override
                                            @SensorsDataInstrumented
                                            public final void onStopTrackingTouch(@NotNull SeekBar bar) {
                                                // Progress is a percent. For example, 25 with a
                                                // duration of 200000 ms gives seekPosition 50000.
                                                // The seek is applied through seekTo.
                                                float progress = bar.getProgress() / 100.0F;
                                                MallVideoControlView mallVideoControlView = MallVideoControlView.this;
                                                mallVideoControlView.seekPosition = (long) (progress * mallVideoControlView.duration);
                                                Function2 function2 = mallVideoControlView.seekListener;
                                                if (function2 != null) {
                                                    function2.invoke(Boolean.FALSE, Boolean.valueOf(mallVideoControlView.fromUser));
                                                }
                                                // Cleared after the listener has seen it and before
                                                // seeking, so the next drag starts from false.
                                                mallVideoControlView.fromUser = false;
                                                mallVideoControlView.player.seekTo(mallVideoControlView.seekPosition);
                                                if (mallVideoControlView.autoHide) {
                                                    Handler handler = mallVideoControlView.handler;
                                                    if (handler.hasMessages(1)) {
                                                        handler.removeMessages(1);
                                                    }
                                                    // The previous hide is removed first so only one is
                                                    // pending; the countdown restarts from the release.
                                                    handler.sendEmptyMessageDelayed(1, mallVideoControlView.hideDelay);
                                                }
                                                SensorsDataAutoTrackHelper.trackViewOnClick(bar);
                                            }
                                        });
                                        // The play button toggles playback through
                                        // ControlClickListener type 0.
                                        imgPlay.setOnClickListener(new ControlClickListener(this, 0));
                                        imgVolume.setOnClickListener(new ForgetPwdClickListener(this, 1));
                                        // The full-screen button switches between the small and the full
                                        // screen mode and tells the callback.
                                        imgFullscreen.setOnClickListener(v -> {
                                            // Any mode other than Full becomes Full; the callback
                                            // then gets the new mode.
                                            screenMode = screenMode == DuScreenMode.Full ? DuScreenMode.Small : DuScreenMode.Full;
                                            if (callback != null) {
                                                callback.onScreenModeChanged(screenMode);
                                            }
                                        });
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message names that child's resource.
        String resourceName = this.rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the state before notifying, so a callback that reads state sees the new value; every
     * state change in this class goes through here.
     */
    public static final void updateState(MallVideoControlView mallVideoControlView, PlayerState playerState) {
        mallVideoControlView.state = playerState;
        AppLogger.tag("MallVideoControlView").error("mCurrentState= " + playerState);
        VideoControlCallback videoControlCallback = mallVideoControlView.callback;
        if (videoControlCallback != null) {
            videoControlCallback.onStateChanged(playerState);
        }
    }

    /**
     * Formats ms as MM:SS, or H:MM:SS from one hour up, rounding to the nearest second; 0,
     * negatives and anything of 24 hours or more give 00:00. For example, 3725400 becomes 3725
     * seconds, shown as 1:02:05, and 65499 rounds to 65 seconds, shown as 01:05.
     */
    public static String formatTime(long time) {
        if (time > 0L && time < 86400000L) {
            int round = Math.round(time / 1000.0F);
            int seconds = round % 60;
            int minutes = round / 60 % 60;
            int hours = round / 3600;
            StringBuilder builder = new StringBuilder();
            // Digits follow the default locale.
            Formatter formatter = new Formatter(builder, Locale.getDefault());
            return hours > 0
                    ? formatter.format("%d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds))
                    .toString() : formatter.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
        }
        return "00:00";
    }

    @Override
    public final LayoutVideoControlViewBinding getControlBinding() {
        return this.binding;
    }

    @Override
    public final void setVideoPlayer(@NotNull DuVideoPlayer duVideoPlayer) {
        // Must run before resume, seeking or mute changes, since those paths call player with no
        // null check.
        this.player = duVideoPlayer;
        // The player reports its states to playerListener and drives this view's controls.
        duVideoPlayer.videoStateListener = this.playerListener;
        duVideoPlayer.setPlayerListener(this);
    }

    @Override
    public final boolean isMuted() {
        // Returns the flag set by notifyMuteChanged, which is true until the first change.
        return this.controlsShown;
    }

    @Override
    public final void notifyMuteChanged(boolean muted, boolean byUser) {
        // Base handling runs first, then the icon, the stored flag and the player are all set to
        // the new mute value.
        super.notifyMuteChanged(muted, byUser);
        this.binding.moreIcon.setImageResource(muted ? 2131231476 : 2131231572);
        this.controlsShown = muted;
        this.player.setMuted(muted);
    }

    public final void updateProgress(long position, long total) {
        if (this.state != PlayerState.COMPLETION && ViewAliveKt.isViewAlive(this.rootView)) {
            this.seekPosition = position;
            this.duration = total;
            // Percent of total, with total raised to at least 1 so a zero total never divides by
            // zero. For example, 30000 of 120000 gives 25.
            int max = (int) ((((float) position) / Math.max(1.0f, (float) total)) * 100.0f);
            LayoutVideoControlViewBinding layoutVideoControlViewBinding = this.binding;
            layoutVideoControlViewBinding.currentTimeText.setText(formatTime(position));
            layoutVideoControlViewBinding.totalTimeText.setText(formatTime(total));
            layoutVideoControlViewBinding.seekBar.setProgress(max);
            layoutVideoControlViewBinding.progressBar.setProgress(max);
            Function2<? super Long, ? super Long, Unit> function2 = this.progressListener;
            if (function2 != null) {
                function2.invoke(Long.valueOf(position), Long.valueOf(total));
            }
        }
    }

    public final void play(@NotNull String url) {
        AppLogger.tag("MallVideoControlView").error("play: url= " + url);
        try {
            // The url is stored before setDataSource, so it is kept even when that call throws.
            this.url = url;
            this.player.setDataSource(url);
        } catch (Exception e) {
            // Failures are logged and swallowed without changing state, so the caller sees no
            // error.
            AppLogger.tag("MallVideoControlView").wtf("play url:" + url, e);
        }
    }

    @Override
    public final void onPrepare() {
        // Only logs.
        AppLogger.tag("MallVideoControlView").error("onPrepare");
    }

    public final void updateControls(boolean show) {
        if (ViewAliveKt.isViewAlive(this.rootView)) {
            LayoutVideoControlViewBinding layoutVideoControlViewBinding = this.binding;
            // 0 and 8 are View.VISIBLE and View.GONE.
            layoutVideoControlViewBinding.bottomBar.setVisibility((show && !this.locked) ? 0 : 8);
            // The thin bottom progress is shown whenever the full controls are hidden
            int visibility = !show || this.locked ? 0 : 8;
            layoutVideoControlViewBinding.progressBar.setVisibility(visibility);
        }
        // The hide timer is scheduled even when the view is no longer alive; only the visibility
        // writes above are skipped.
        if (show && this.autoHide) {
            Handler handler = this.handler;
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }
            handler.sendEmptyMessageDelayed(1, this.hideDelay);
        }
        VideoControlCallback videoControlCallback = this.callback;
        if (videoControlCallback != null) {
            // The callback gets the bottom bar's visibility, so locked controls report false even
            // when show is true.
            videoControlCallback.setControlsVisible(show && !this.locked);
        }
    }

    public final void resume() {
        // The play button uses this for PREPARED and PAUSED, and after seeking to 0 from
        // COMPLETION or ERROR.
        this.player.start();
    }
}
