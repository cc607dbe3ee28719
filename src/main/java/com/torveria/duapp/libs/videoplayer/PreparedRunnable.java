/*
 * Runnable with two jobs chosen by kind. Kind 0 handles a prepared player: it records state 6 and
 * copies width, height and sample aspect ratio from a VideoRenderView onto the DuVideoPlayer. It
 * then enables or disables playback controls by frame shape and tells both listeners the size.
 * When the size is known and the InternalListener reports ready, it pushes size and ratio to the
 * texture and surface views. Any other kind starts an asynchronous PAG file load on a PAGView.
 * receiver, first and second are cast inside run, so their types must fit the kind.
 */
package com.torveria.duapp.libs.videoplayer;

import app.player2.VideoRenderView;

import player.control.PlayerControl;
import player.control.PlayerListener;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import tcking.peldalio.com.dupoizonplayer.SurfaceRenderView;

public final class PreparedRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object first;
    public final Object second;

    public PreparedRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                DuVideoPlayer duVideoPlayer = (DuVideoPlayer) this.receiver;
                duVideoPlayer.playerState = 6;
                VideoRenderView videoRenderView = (VideoRenderView) this.first;
                duVideoPlayer.videoWidth = videoRenderView.getVideoWidth();
                duVideoPlayer.videoHeight = videoRenderView.getVideoHeight();
                duVideoPlayer.videoSarNum = videoRenderView.getVideoSarNum();
                // sarDen is kept in a local as well as on the player, for the log line below.
                int sarDen = duVideoPlayer.videoSarDen = videoRenderView.getVideoSarDen();
                String message = androidx.camera.core.impl.utils.a_2.b(duVideoPlayer.videoWidth, duVideoPlayer.videoHeight, "onPrepared: width = ",
                        " | height = ", " | sarNum = ").append(duVideoPlayer.videoSarNum).append(" | sarDen = ").append(sarDen).toString();
                duVideoPlayer.logger.logInfo(message);
                // A height-to-width ratio below 1 means a wide frame. 1920x1080 gives 0.5625 and
                // enables controls, while 1080x1920 gives about 1.78 and a square frame gives 1.0,
                // both disabling them. The division is in float, so a zero width gives Infinity or
                // NaN, and either falls into the disable branch.
                if (videoRenderView.getVideoHeight() * 1.0F / videoRenderView.getVideoWidth() < 1.0F) {
                    PlayerControl playerControl = duVideoPlayer.textureListener;
                    if (playerControl != null) {
                        playerControl.setPlaybackControlsEnabled(true);
                    }
                } else {
                    PlayerControl playerControl2 = duVideoPlayer.textureListener;
                    if (playerControl2 != null) {
                        playerControl2.setPlaybackControlsEnabled(false);
                    }
                }
                PlayerListener playerListener = duVideoPlayer.videoStateListener;
                if (playerListener != null) {
                    playerListener.onVideoSizeChanged(videoRenderView.getVideoWidth(), videoRenderView.getVideoHeight());
                }
                if (duVideoPlayer.videoStateListener != null) {
                    videoRenderView.getVideoWidth();
                    videoRenderView.getVideoHeight();
                    videoRenderView.getVideoSarNum();
                    videoRenderView.getVideoSarDen();
                }
                PlayerListener playerListener2 = duVideoPlayer.textureListener;
                if (playerListener2 != null) {
                    playerListener2.onVideoSizeChanged(videoRenderView.getVideoWidth(), videoRenderView.getVideoHeight());
                }
                // The views are resized only when the size is non-zero and the player is ready.
                // Otherwise the values stay on the DuVideoPlayer and no view changes;
                // VideoSizeChangedRunnable applies the same rule on later size changes.
                if (duVideoPlayer.videoWidth != 0 && duVideoPlayer.videoHeight != 0 && ((DuVideoPlayer.InternalListener) this.second).isPlayerReady()) {
                    // Each view is read again from the player and null-checked before every call,
                    // so either view may be absent.
                    DuVideoTextureView duVideoTextureView = duVideoPlayer.textureView;
                    if (duVideoTextureView != null) {
                        // The texture view and the surface render view get the same size and
                        // ratio, so whichever of them is present is updated.
                        duVideoTextureView.setVideoSize(duVideoPlayer.videoWidth, duVideoPlayer.videoHeight);
                    }
                    DuVideoTextureView duVideoTextureView2 = duVideoPlayer.textureView;
                    if (duVideoTextureView2 != null) {
                        duVideoTextureView2.setVideoSampleAspectRatio(duVideoPlayer.videoSarNum, duVideoPlayer.videoSarDen);
                    }
                    SurfaceRenderView surfaceRenderView = duVideoPlayer.renderView;
                    if (surfaceRenderView != null) {
                        surfaceRenderView.setVideoSize(duVideoPlayer.videoWidth, duVideoPlayer.videoHeight);
                    }
                    SurfaceRenderView surfaceRenderView2 = duVideoPlayer.renderView;
                    if (surfaceRenderView2 != null) {
                        surfaceRenderView2.setVideoSampleAspectRatio(duVideoPlayer.videoSarNum, duVideoPlayer.videoSarDen);
                    }
                }
                break;
            }
            default: {
                // For this kind, first must be a String path and second a PAGFile.LoadListener,
                // with the PAGView as receiver.
                String path = (String) this.first;
                PAGFile.LoadListener loadListener = (PAGFile.LoadListener) this.second;
                ((PAGView) this.receiver).setPathAsync(path, loadListener);
                break;
            }
        }
    }
}
