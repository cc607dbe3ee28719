// Stand-in for ByteDance's AlphaPlayer (not served by the registry): the members the project calls.
package com.ss.ugc.android.alpha_player.controller;

import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.ss.ugc.android.alpha_player.model.VideoInfo;
import com.ss.ugc.android.alpha_player.player.AbsPlayer;

/**
 * Plays a DataSource's video for the current orientation through an AbsPlayer into a TextureView
 * (the alpha view), and reports start, end and errors. The real player's alpha-channel mixing is
 * not done: the video is shown as it is.
 */
public final class PlayerController implements TextureView.SurfaceTextureListener {
    private final com.ss.ugc.android.alpha_player.model.Configuration configuration;
    private final AbsPlayer player;
    private final TextureView alphaView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IPlayerAction playerAction;
    private IMonitor monitor;
    private Surface surface;
    private DataSource pending;
    private boolean playing;

    private PlayerController(com.ss.ugc.android.alpha_player.model.Configuration configuration, AbsPlayer player) {
        this.configuration = configuration;
        this.player = player;
        this.alphaView = new TextureView(configuration.context);
        this.alphaView.setOpaque(false);
        this.alphaView.setSurfaceTextureListener(this);
        player.initMediaPlayer();
        player.setOnPreparedListener(() -> mainHandler.post(() -> {
            VideoInfo info = player.getVideoInfo();
            player.start();
            playing = true;
            if (playerAction != null) {
                playerAction.onVideoSizeChanged(info.videoWidth, info.videoHeight, ScaleType.ScaleToFill);
                playerAction.startAction();
            }
            report(true, 0, 0, "");
        }));
        player.setOnCompletionListener(() -> mainHandler.post(() -> {
            playing = false;
            if (playerAction != null) {
                playerAction.endAction();
            }
        }));
        player.setOnErrorListener((what, extra, desc) -> mainHandler.post(() -> {
            playing = false;
            report(false, what, extra, desc);
        }));
    }

    public static PlayerController get(com.ss.ugc.android.alpha_player.model.Configuration configuration, AbsPlayer player) {
        return new PlayerController(configuration, player);
    }

    public void setPlayerAction(IPlayerAction playerAction) {
        this.playerAction = playerAction;
    }

    public void setMonitor(IMonitor monitor) {
        this.monitor = monitor;
    }

    public void attachAlphaView(ViewGroup parent) {
        if (alphaView.getParent() == null) {
            parent.addView(alphaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void detachAlphaView(ViewGroup parent) {
        parent.removeView(alphaView);
    }

    public void start(DataSource dataSource) {
        if (surface == null) {
            pending = dataSource;
            return;
        }
        boolean portrait = configuration.context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        try {
            player.reset();
            player.setDataSource(dataSource.getPath(portrait));
            player.setSurface(surface);
            player.prepareAsync();
        } catch (Exception e) {
            report(false, 0, 0, "start error: " + e);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void pause() {
        if (playing) {
            player.pause();
            playing = false;
        }
    }

    public void stop() {
        pending = null;
        playing = false;
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
            // Not prepared yet: nothing is playing.
        }
    }

    public void release() {
        stop();
        player.release();
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void report(boolean state, int what, int extra, String message) {
        if (monitor != null) {
            monitor.monitor(state, player.getPlayerType(), what, extra, message);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (pending != null) {
            DataSource dataSource = pending;
            pending = null;
            start(dataSource);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        stop();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
