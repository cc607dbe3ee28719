// Stand-in for Tencent's VAP animation player (not served by the registry): the members the project calls.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.IScaleType;
import com.tencent.qgame.animplayer.util.ScaleTypeFitXY;

import java.io.File;

/**
 * Plays an animation video file in a TextureView with MediaPlayer, looping as often as set, and
 * reports start, frames, completion and failure to its listener. The real player's alpha-channel
 * mixing is not done: the video is shown as it is.
 */
public class AnimView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final TextureView textureView;
    private IAnimListener listener;
    private IScaleType scaleType = new ScaleTypeFitXY();
    private int loop = 1;
    private int played;
    private boolean keepLastFrame;
    private MediaPlayer player;
    private Surface surface;
    private File pending;
    private boolean running;
    private int frameIndex;
    private final AnimConfig config = new AnimConfig();

    public AnimView(Context context) {
        this(context, null, 0);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setOpaque(false);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public void setLoop(int loop) {
        this.loop = Math.max(loop, 1);
    }

    public void setScaleType(IScaleType scaleType) {
        this.scaleType = scaleType;
        applyScale();
    }

    /** Only the current decoder exists here, so the switch changes nothing. */
    public void isEnableOldVersion(boolean enable) {
    }

    public void showLastFrameWhenStop(boolean show) {
        this.keepLastFrame = show;
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(File file) {
        if (surface == null) {
            pending = file;
            return;
        }
        release();
        played = 0;
        frameIndex = 0;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(file.getAbsolutePath());
            mp.setSurface(surface);
            mp.setOnPreparedListener(p -> {
                config.setWidth(p.getVideoWidth());
                config.setHeight(p.getVideoHeight());
                config.setTotalFrames((int) (p.getDuration() / 1000f * config.getFps()));
                applyScale();
                if (listener != null && !listener.onVideoConfigReady(config)) {
                    release();
                    return;
                }
                running = true;
                p.start();
                if (listener != null) {
                    listener.onVideoStart();
                }
            });
            mp.setOnCompletionListener(p -> {
                played++;
                if (played < loop) {
                    frameIndex = 0;
                    p.seekTo(0);
                    p.start();
                } else {
                    running = false;
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                    if (!keepLastFrame) {
                        release();
                    }
                }
            });
            mp.setOnErrorListener((p, what, extra) -> {
                running = false;
                if (listener != null) {
                    listener.onFailed(what, "MediaPlayer error " + what + "/" + extra);
                }
                release();
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(10001, e.toString());
            }
            release();
        }
    }

    public void stopPlay() {
        running = false;
        pending = null;
        release();
    }

    public void destroy() {
        stopPlay();
        if (listener != null) {
            listener.onVideoDestroy();
        }
    }

    private void release() {
        MediaPlayer mp = player;
        player = null;
        if (mp != null) {
            mp.release();
        }
    }

    private void applyScale() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        textureView.setLayoutParams(scaleType.getLayoutParam(config.getWidth(), config.getHeight(), getWidth(), getHeight(), params));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        applyScale();
        if (pending != null) {
            File file = pending;
            pending = null;
            startPlay(file);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        stopPlay();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        if (running && listener != null) {
            listener.onVideoRender(frameIndex++, config);
        }
    }
}
