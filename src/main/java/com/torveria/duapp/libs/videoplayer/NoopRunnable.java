package com.torveria.duapp.libs.videoplayer;

import org.json.JSONObject;

import player.control.PlayerListener;

public final class NoopRunnable implements Runnable {

    public final DuVideoPlayer player;

    /**
     * The JSON argument is not kept. Only the player is stored.
     */
    public NoopRunnable(DuVideoPlayer duVideoPlayer, JSONObject jSONObject) {
        this.player = duVideoPlayer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerListener playerListener = this.player.videoStateListener;
    }
}
