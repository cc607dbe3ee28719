// Stand-in for the media SDK's player interface (com.torveria.media.player, the maker's SDK: not in
// the tree, not served). Only the members that the app's players call; DuMediaPlayer implements it
// on android.media.MediaPlayer.
package com.torveria.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.torveria.media.player.misc.ISeiIO;

import java.io.IOException;
import java.util.Map;

import playerinfo.PlayerInfo;
import yt.PlayerError;

public interface IMediaPlayer {
    void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException;

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    boolean isPlaying();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();

    void setSurface(Surface surface);

    void setDisplay(SurfaceHolder holder);

    void setScreenOnWhilePlaying(boolean screenOn);

    void setAudioStreamType(int streamType);

    void setVolume(float left, float right);

    void setLooping(boolean looping);

    void setSpeed(float speed);

    void setSeiCallback(ISeiIO callback);

    void setOnNativeInvokeListener(DuMediaPlayer.OnNativeInvokeListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnVideoInfoListener(OnVideoInfoListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    /** onError gets the framework code and extra; onDetailError first sees the same error as a PlayerError. */
    interface OnErrorListener {
        boolean onError(int what, int extra);

        default boolean onDetailError(PlayerError error) {
            return false;
        }

        default boolean onInfoUpdate(PlayerInfo info) {
            return false;
        }
    }

    /** The players implement different callbacks of one listener: the player calls the first of each pair. */
    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);

        /** Audio/video drift reports; the MediaPlayer stand-in keeps them in sync itself and sends none. */
        default boolean onNotifyAvdiff(int what, int extra) {
            return false;
        }

        default boolean onExtraInfo(int what, int extra) {
            return false;
        }

        default boolean onOtherError(int what, int extra) {
            return false;
        }
    }

    interface OnBufferingUpdateListener {
        default void onBufferingUpdate(IMediaPlayer mp, int percent) {
            onBufferingUpdate(percent);
        }

        default void onBufferingUpdate(int percent) {
        }

        default void onProgress(long time) {
        }

        default void onBufferingTimestamp(long timestamp) {
        }
    }

    /** onSeekStart before a seek is issued, onSeekComplete when it lands; the others are optional. */
    interface OnSeekCompleteListener {
        default void onSeekStart(IMediaPlayer mp) {
            onSeekStart();
        }

        default void onSeekStart() {
        }

        default void onSeekComplete(IMediaPlayer mp) {
            onSeekComplete();
        }

        default void onSeekComplete() {
        }

        default void onSeekAccurateComplete(int result, int firstFrameRet) {
        }

        default void onSeekProgress(IMediaPlayer mp, int what, int extra) {
        }

        default void onSeekStatus(int what, int extra) {
        }

        default void onSeekInfo(IMediaPlayer mp, SeekInfo info) {
        }

        default void onSeekStatistics(IMediaPlayer mp, int width, int height) {
        }
    }

    /** The seek listener under its other name, with the size and timed-text callbacks it may take. */
    interface OnSeekListener extends OnSeekCompleteListener {
        default void onVideoSizeChanged(int width, int height) {
        }

        default void onTimedText(IMediaPlayer mp, int pts, int num) {
        }
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }

    interface OnVideoInfoListener {
        default void onVideoInfo(VideoInfo info) {
        }
    }
}
