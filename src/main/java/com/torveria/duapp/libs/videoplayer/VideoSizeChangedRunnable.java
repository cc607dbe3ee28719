/*
 * Runnable for a video size change. It logs the reported width and height, then re-reads width,
 * height and sample aspect ratio from the DuVideoPlayer's controller into the player's fields.
 * When both dimensions are non-zero and the InternalListener reports ready, it pushes these values
 * to the texture view and the surface render view. Without a controller nothing is updated.
 */
package com.torveria.duapp.libs.videoplayer;

import app.player2.VodPlayerController;

import tcking.peldalio.com.dupoizonplayer.SurfaceRenderView;

public final class VideoSizeChangedRunnable implements Runnable {
    public final DuVideoPlayer player;
    public final int width;
    public final int height;
    public final DuVideoPlayer.InternalListener listener;

    public VideoSizeChangedRunnable(DuVideoPlayer duVideoPlayer, int i, int i2, DuVideoPlayer.InternalListener internalListener) {
        this.player = duVideoPlayer;
        this.width = i;
        this.height = i2;
        this.listener = internalListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DuVideoPlayer duVideoPlayer = this.player;
        duVideoPlayer.logger.logInfo("onVideoSizeChanged: width = " + this.width + " | height = " + this.height);
        VodPlayerController vodPlayerController = duVideoPlayer.player;
        // The stored size comes from the controller, not from the width and height given to the
        // constructor; those two appear only in the log line.
        if (vodPlayerController != null) {
            duVideoPlayer.videoWidth = vodPlayerController.getVideoWidth();
            duVideoPlayer.videoHeight = vodPlayerController.getVideoHeight();
            duVideoPlayer.videoSarNum = vodPlayerController.getVideoSarNum();
            duVideoPlayer.videoSarDen = vodPlayerController.getVideoSarDen();
            // The fields are updated before this check, so a zero size or a player that is not
            // ready still leaves the new values on the DuVideoPlayer, but no view is resized.
            if (duVideoPlayer.videoWidth == 0 || duVideoPlayer.videoHeight == 0 || !this.listener.isPlayerReady()) {
                return;
            }
            DuVideoTextureView duVideoTextureView = duVideoPlayer.textureView;
            if (duVideoTextureView != null) {
                // The texture view's setters each drop zero values. The size is already non-zero
                // here, but the ratio may not be, in which case the view keeps its old ratio.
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
    }
}
