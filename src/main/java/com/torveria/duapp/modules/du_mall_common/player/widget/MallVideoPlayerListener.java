/*
 * Relays playback events from the player control layer to a MallVideoView. Each override either
 * updates the view's binding (play icon, loading view, control container, title bar, cover) or
 * forwards the event to one of the view's optional callbacks, skipping any that are null. Most UI
 * work runs only while ViewAliveKt.isViewAlive reports the view alive, but the mute, play and
 * start events, and the pause and start callbacks, run regardless. The listener also writes the
 * view's handPlay and controlsEnabled flags. It keeps the last screen mode so later visibility
 * changes know whether the title bar may appear.
 */
package com.torveria.duapp.modules.du_mall_common.player.widget;

import android.annotation.SuppressLint;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.R;
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMallVideoViewBinding;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.player.DuScreenMode;
import com.torveria.duapp.modules.du_mall_common.player.PlayerState;
import com.torveria.duapp.modules.du_mall_common.player.view.MallVideoTitleView;

import videocallback.VideoControlCallback;

import app.log2.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public class MallVideoPlayerListener extends VideoControlCallback {
    public final MallVideoView videoView;
    /**
     * Starts as Small, is changed only by onScreenModeChanged, and is read by setControlsVisible
     * to decide whether the title bar may show.
     */
    private DuScreenMode screenMode = DuScreenMode.Small;

    public MallVideoPlayerListener(MallVideoView mallVideoView) {
        this.videoView = mallVideoView;
    }

    @SuppressLint({"DuPostDelayCheck"})
    @Override // videocallback.VideoControlCallback
    public void onStateChanged(@NotNull PlayerState playerState) {
        Function0<Unit> onVideoStartedCallback;
        Function0<Unit> onVideoPausedCallback;
        AppLogger.tag("MallVideoView").info("onVideoStatus: status= " + playerState);
        // The pause and start callbacks fire before the alive check below, so they still run after
        // the view is gone.
        if (playerState == PlayerState.PAUSED && (onVideoPausedCallback = this.videoView.getOnVideoPausedCallback()) != null) {
            onVideoPausedCallback.invoke();
        }
        if (playerState == PlayerState.STARTED && (onVideoStartedCallback = this.videoView.getOnVideoStartedCallback()) != null) {
            onVideoStartedCallback.invoke();
        }
        // Visibility values are the Android constants: 0 is VISIBLE and 8 is GONE.
        if (ViewAliveKt.isViewAlive(this.videoView)) {
            switch (playerState) {
                case PAUSED:
                    this.videoView.binding.ivPlay.setVisibility(0);
                    break;
                case STARTED:
                case PREPARED:
                    this.videoView.binding.ivPlay.setVisibility(8);
                    this.videoView.binding.controlContainer.setVisibility(0);
                    // When controlsEnabled is false, the cover follows the view's own current
                    // state: it is shown if that state is COMPLETION and hidden otherwise.
                    if (!this.videoView.controlsEnabled) {
                        this.videoView.setCoverVisible(this.videoView.getCurrentState() == PlayerState.COMPLETION);
                    }
                    break;
                case COMPLETION: {
                    MallVideoView mallVideoView = this.videoView;
                    // Completion clears the manual-play flag and disables controls, then restores
                    // the play icon, cover and controls, and only then calls the completion
                    // callback, which, unlike pause and start, is skipped when the view is not
                    // alive.
                    mallVideoView.handPlay = false;
                    mallVideoView.controlsEnabled = false;
                    LayoutMallVideoViewBinding binding = mallVideoView.binding;
                    binding.ivPlay.setVisibility(0);
                    mallVideoView.setCoverVisible(true);
                    binding.controlContainer.setVisibility(0);
                    Function0<Unit> onVideoCompletionCallback = mallVideoView.getOnVideoCompletionCallback();
                    if (onVideoCompletionCallback != null) {
                        onVideoCompletionCallback.invoke();
                    }
                    break;
                }
                case ERROR:
                    this.videoView.binding.ivPlay.setVisibility(0);
                    break;
                default:
                    break;
            }
        }
    }

    @Override // videocallback.VideoControlCallback
    public void setBuffering(boolean z) {
        if (ViewAliveKt.isViewAlive(this.videoView)) {
            // true shows the loading view and false sets it to GONE; the call is ignored once the
            // view is not alive.
            this.videoView.binding.loadingView.setVisibility(z ? 0 : 8);
        }
    }

    @Override // videocallback.VideoControlCallback
    public void setControlsVisible(boolean z) {
        if (ViewAliveKt.isViewAlive(this.videoView)) {
            MallVideoTitleView titleView = this.videoView.getVideoTitleView();
            // The title bar is only shown in full screen mode
            titleView.getRoot().setVisibility((z && this.screenMode == DuScreenMode.Full) ? 0 : 8);
            // The callback receives the requested visibility z even in Small mode, where the title
            // stays hidden.
            Function1<Boolean, Unit> onControlVisibleCallback = this.videoView.getOnControlVisibleCallback();
            if (onControlVisibleCallback != null) {
                onControlVisibleCallback.invoke(Boolean.valueOf(z));
            }
        }
    }

    @Override // videocallback.VideoControlCallback
    public void onMuteChanged(boolean z) {
        // This is not gated by the alive check; the new mute state is passed straight through.
        Function1<Boolean, Unit> onMuteClickedCallback = this.videoView.getOnMuteClickedCallback();
        if (onMuteClickedCallback != null) {
            onMuteClickedCallback.invoke(Boolean.valueOf(z));
        }
    }

    @Override // videocallback.VideoControlCallback
    public void setPlaying(boolean z) {
        MallVideoView mallVideoView = this.videoView;
        // handPlay is set before the listener runs, so the listener sees the updated flag on the
        // view.
        mallVideoView.handPlay = z;
        Function1<Boolean, Unit> onVideoControlPlayClickListener = mallVideoView.getOnVideoControlPlayClickListener();
        if (onVideoControlPlayClickListener != null) {
            onVideoControlPlayClickListener.invoke(Boolean.valueOf(z));
        }
    }

    @Override // videocallback.VideoControlCallback
    public void onScreenModeChanged(@NotNull DuScreenMode duScreenMode) {
        // The mode is stored before the alive check, so it stays current even when the callback is
        // skipped.
        this.screenMode = duScreenMode;
        if (ViewAliveKt.isViewAlive(this.videoView)) {
            Function1<DuScreenMode, Unit> onVideoFullScreenCallback = this.videoView.getOnVideoFullScreenCallback();
            if (onVideoFullScreenCallback != null) {
                onVideoFullScreenCallback.invoke(duScreenMode);
            }
        }
    }

    @Override // videocallback.VideoControlCallback
    public void onError(int i2, @NotNull String str) {
        AppLogger.tag("MallVideoView").info("onError: code= " + i2 + "; message= " + str);
        if (ViewAliveKt.isViewAlive(this.videoView)) {
            // The code and message are only logged; the user sees the same fixed error string
            // whatever the code.
            String stringRes = ResourceExtensionsKt.getStringRes(R.string.mall_video_error_tips);
            ToastUtils.showToast(stringRes);
        }
    }

    @Override // videocallback.VideoControlCallback
    public void onStart() {
        // Runs whether or not the view is alive, disabling controls and hiding the cover on the
        // start event.
        this.videoView.controlsEnabled = false;
        this.videoView.setCoverVisible(false);
    }
}
