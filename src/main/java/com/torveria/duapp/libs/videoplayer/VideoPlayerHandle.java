package com.torveria.duapp.libs.videoplayer;

/**
 * Hands a DuVideoPlayer to its VodPlayer for debug builds, so that the player's event log goes to
 * the DuVideoPlayer's logger (VodPlayer.logPlayerEvent).
 */
public final class VideoPlayerHandle {
    public final Object player;

    public VideoPlayerHandle(DuVideoPlayer player) {
        this.player = player;
    }
}
