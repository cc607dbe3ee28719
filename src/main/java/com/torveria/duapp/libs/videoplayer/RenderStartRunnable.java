/*
 * Runnable for the start of rendering. It logs the preload flag, marks the DuVideoPlayer's
 * renderStarted, writes an error-level Video log line when a track recorder exists, then calls
 * reportLoad with the flag and false.
 */
package com.torveria.duapp.libs.videoplayer;

import app.log2.AppLogger;

import com.torveria.duapp.libs.videoplayer.helper.DebugLogger;

public final class RenderStartRunnable implements Runnable {
    public final DuVideoPlayer player;
    public final boolean preload;

    public RenderStartRunnable(DuVideoPlayer duVideoPlayer, boolean z) {
        this.player = duVideoPlayer;
        this.preload = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DuVideoPlayer duVideoPlayer = this.player;
        DebugLogger debugLogger = duVideoPlayer.logger;
        boolean z = this.preload;
        debugLogger.logInfo("onRenderingStart: isPreload:" + z);
        // renderStarted is set before reportLoad runs, so reportLoad sees rendering as started.
        duVideoPlayer.renderStarted = true;
        if (duVideoPlayer.trackRecorder != null) {
            AppLogger.tag("Video").error("onRenderStart,preload:" + z);
        }
        duVideoPlayer.reportLoad(z, false);
    }
}
