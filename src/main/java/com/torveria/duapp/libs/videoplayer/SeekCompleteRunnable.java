/*
 * Handles a finished seek on a DuVideoPlayer: it clears playerInvalid, notifies the state listener
 * and then the texture listener when each is non-null, and logs last.
 */
package com.torveria.duapp.libs.videoplayer;

import player.control.PlayerListener;

public final class SeekCompleteRunnable implements Runnable {
    public final DuVideoPlayer player;

    public SeekCompleteRunnable(DuVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        DuVideoPlayer player = this.player;
        // Cleared before the callbacks, so the listeners see the player as valid.
        player.playerInvalid = false;
        PlayerListener playerListener = player.videoStateListener;
        if (playerListener != null) {
            playerListener.onSeekComplete();
        }

        PlayerListener textureListener = player.textureListener;
        if (textureListener != null) {
            textureListener.onSeekComplete();
        }

        player.logger.logInfo("onSeekComplete: ");
    }
}
