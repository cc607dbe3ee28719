// Stand-in for the media SDK's listener-holding base player (the maker's SDK: not in the tree, not
// served): keeps the listeners and hands each event to the one that is set.
package com.torveria.media.player;

import yt.PlayerError;

public abstract class AbstractMediaPlayer implements IMediaPlayer {
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnBufferingUpdateListener bufferingUpdateListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;
    private OnVideoInfoListener videoInfoListener;

    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public final void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public final void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    @Override
    public final void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    @Override
    public final void setOnVideoInfoListener(OnVideoInfoListener listener) {
        videoInfoListener = listener;
    }

    protected final void notifyOnPrepared() {
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
    }

    protected final void notifyOnCompletion() {
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    /** The detailed form goes first; the plain form follows unless the detailed one handled it. */
    protected final boolean notifyOnError(int what, int extra) {
        if (errorListener == null) {
            return false;
        }
        if (errorListener.onDetailError(new PlayerError(what, String.valueOf(extra)))) {
            return true;
        }
        return errorListener.onError(what, extra);
    }

    protected final boolean notifyOnInfo(int what, int extra) {
        return infoListener != null && infoListener.onInfo(this, what, extra);
    }

    protected final void notifyOnBufferingUpdate(int percent) {
        if (bufferingUpdateListener != null) {
            bufferingUpdateListener.onBufferingUpdate(this, percent);
        }
    }

    protected final void notifyOnSeekStart() {
        if (seekCompleteListener != null) {
            seekCompleteListener.onSeekStart(this);
        }
    }

    protected final void notifyOnSeekComplete() {
        if (seekCompleteListener != null) {
            seekCompleteListener.onSeekComplete(this);
        }
    }

    protected final void notifyOnVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        if (videoSizeChangedListener != null) {
            videoSizeChangedListener.onVideoSizeChanged(this, width, height, sarNum, sarDen);
        }
        if (videoInfoListener != null) {
            videoInfoListener.onVideoInfo(new VideoInfo(width, height, sarNum, sarDen));
        }
    }
}
