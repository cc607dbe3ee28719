/*
 * Runnable that switches rendering on a player controller. While the DuVideoPlayer is playing and
 * asyncConfigured is false, it also adjusts audio focus: enabling render abandons focus, and
 * disabling render requests it.
 */
package com.torveria.duapp.libs.videoplayer;

import app.player2.VideoRenderView;
import app.player2.VodPlayerController;

public final class PlayingStateRunnable implements Runnable {
    public final DuVideoPlayer duVideoPlayer;
    public final VideoRenderView renderView;
    public final boolean renderEnabled;

    public PlayingStateRunnable(VodPlayerController vodPlayerController, boolean z, DuVideoPlayer duVideoPlayer) {
        // The controller is stored through its VideoRenderView type, and run uses only
        // setRenderEnabled on it.
        this.renderView = vodPlayerController;
        this.renderEnabled = z;
        this.duVideoPlayer = duVideoPlayer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.renderView.setRenderEnabled(this.renderEnabled);
        DuVideoPlayer duVideoPlayer = this.duVideoPlayer;
        // Render is switched first in every case. Focus handling is skipped when asyncConfigured
        // is set or the player is not playing.
        if (duVideoPlayer.asyncConfigured || !duVideoPlayer.isPlaying()) {
            return;
        }
        if (this.renderEnabled) {
            VodPlayerController vodPlayerController = duVideoPlayer.player;
            if (vodPlayerController != null) {
                vodPlayerController.abandonAudioFocus2();
                return;
            }
            return;
        }
        VodPlayerController vodPlayerController2 = duVideoPlayer.player;
        if (vodPlayerController2 != null) {
            vodPlayerController2.requestAudioFocus();
        }
    }
}
