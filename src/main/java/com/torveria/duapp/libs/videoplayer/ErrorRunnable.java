/*
 * Runnable that moves a DuVideoPlayer to the error state 10 and reports the error code to its
 * listeners. Both listeners first get onError with the code and its decimal text, then
 * onBufferingUpdate with the new state.
 */
package com.torveria.duapp.libs.videoplayer;

import player.control.PlayerListener;

public final class ErrorRunnable implements Runnable {
    public final DuVideoPlayer player;
    public final int errorCode;

    public ErrorRunnable(DuVideoPlayer duVideoPlayer, int i) {
        this.player = duVideoPlayer;
        this.errorCode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DuVideoPlayer duVideoPlayer = this.player;
        int i = this.errorCode;
        duVideoPlayer.logger.logDebug("onError: " + i);
        // The state is set before any listener runs, so the onBufferingUpdate calls below pass 10.
        duVideoPlayer.playerState = 10;
        PlayerListener playerListener = duVideoPlayer.videoStateListener;
        if (playerListener != null) {
            playerListener.onError(i, String.valueOf(i));
        }
        PlayerListener playerListener2 = duVideoPlayer.textureListener;
        if (playerListener2 != null) {
            playerListener2.onError(i, String.valueOf(i));
        }
        if (duVideoPlayer.trackRecorder != null) {
            String.valueOf(i);
        }
        PlayerListener playerListener3 = duVideoPlayer.videoStateListener;
        if (playerListener3 != null) {
            playerListener3.onBufferingUpdate(duVideoPlayer.playerState);
        }
        PlayerListener playerListener4 = duVideoPlayer.textureListener;
        if (playerListener4 != null) {
            playerListener4.onBufferingUpdate(duVideoPlayer.playerState);
        }
    }
}
