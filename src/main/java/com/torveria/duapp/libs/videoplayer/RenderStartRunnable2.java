/*
 * Marks a DuVideoPlayer as having started rendering: it logs, sets renderStarted, notifies the
 * state listener and then the texture listener, and records the render start time on the track
 * recorder, with each step skipped when its target is null. When EnvFlags.enabled is set, the
 * whole sequence sits inside a systrace section.
 */
package com.torveria.duapp.libs.videoplayer;

import android.os.Trace;

import app.debug.EnvFlags;
import com.torveria.duapp.libs.videoplayer.track.PlayerTrackRecorder;
import kotlin.reflect.KProperty;
import player.control.PlayerListener;

public final class RenderStartRunnable2 implements Runnable {
    public final DuVideoPlayer player;

    public RenderStartRunnable2(DuVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        DuVideoPlayer player = this.player;
        player.logger.logInfo("onRenderingStart: ");
        // Begin and end check the same flag, so every opened trace section is also closed.
        if (EnvFlags.enabled) {
            Trace.beginSection("DV_DuVideoPlayer_onRenderStart");
        }
        // Set before the listeners run, so they already see the player as rendering.
        player.renderStarted = true;
        PlayerListener playerListener = player.videoStateListener;
        if (playerListener != null) {
            playerListener.onRenderingStart();
        }

        PlayerListener textureListener = player.textureListener;
        if (textureListener != null) {
            textureListener.onRenderingStart();
        }

        PlayerTrackRecorder trackRecorder = player.trackRecorder;
        if (trackRecorder != null) {
            long currentTimeMillis = System.currentTimeMillis();
            KProperty<Object> kProperty = PlayerTrackRecorder.DELEGATED_PROPERTIES[5];
            trackRecorder.renderStartTs.update(currentTimeMillis);
        }

        if (EnvFlags.enabled) {
            Trace.endSection();
        }
    }
}
