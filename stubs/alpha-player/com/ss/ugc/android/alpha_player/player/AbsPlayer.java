// Stand-in for ByteDance's AlphaPlayer (not served by the registry): the members the project calls.
package com.ss.ugc.android.alpha_player.player;

import android.content.Context;
import android.view.Surface;

import com.ss.ugc.android.alpha_player.model.VideoInfo;

import java.io.IOException;

/** A media player that PlayerController drives; implementations call back through the listeners. */
public abstract class AbsPlayer implements IMediaPlayer {
    public final Context context;
    private OnPreparedListener preparedListener;
    private OnFirstFrameListener firstFrameListener;
    private OnErrorListener errorListener;
    private OnCompletionListener completionListener;

    public AbsPlayer(Context context) {
        this.context = context;
    }

    public OnPreparedListener getPreparedListener() {
        return preparedListener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public OnFirstFrameListener getFirstFrameListener() {
        return firstFrameListener;
    }

    public void setOnFirstFrameListener(OnFirstFrameListener listener) {
        this.firstFrameListener = listener;
    }

    public OnErrorListener getErrorListener() {
        return errorListener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public OnCompletionListener getCompletionListener() {
        return completionListener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public abstract String getPlayerType();

    public abstract VideoInfo getVideoInfo();

    public abstract void initMediaPlayer();

    public abstract void release();

    public abstract void setLooping(boolean loop);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void setScreenOnWhilePlaying(boolean screenOn);

    public abstract void stop();

    public abstract void reset();

    public abstract void setDataSource(String path) throws IOException;

    public abstract void setSurface(Surface surface);
}
