// Stand-in for the media SDK's DuMediaPlayer (the maker's ffmpeg-based player; not in the tree, not
// served). It plays through android.media.MediaPlayer: the listeners get MediaPlayer's events in the
// SDK's forms, options that MediaPlayer has a counterpart for are honoured (start-on-prepared,
// looping, repeat count, speed, volume), and the rest are kept without effect. It hands out no SEI
// data and no EGL output: MediaPlayer decodes straight into the surface.
package com.torveria.media.player;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.player2.VideoOptionModel;

import com.torveria.media.player.misc.ISeiIO;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import yt.MediaInfo;

public class DuMediaPlayer extends AbstractMediaPlayer {
    /** What the SDK's network layer reports: about to open the stream, and opened it. */
    public static final int EVENT_WILL_HTTP_OPEN = 1;
    public static final int EVENT_DID_HTTP_OPEN = 2;
    /** Info codes past MediaPlayer's own: audio started rendering, first frame after a seek. */
    public static final int MEDIA_INFO_AUDIO_RENDERING_START = 10002;
    public static final int MEDIA_INFO_SEEK_RENDERING_START = 10008;

    private static int logLevel = 6;

    private final MediaPlayer player = new MediaPlayer();
    private final Map<String, Object> options = new HashMap<>();
    private OnNativeInvokeListener nativeInvokeListener;
    private String dataSource;
    private String logTag = "DuMediaPlayer";
    private boolean prepared;
    private boolean audioRenderReported;
    /** Plays of the stream in all; 0 or less: without end. */
    private int repeatCount = 1;
    private int playedCount;
    private int bufferPercent;
    private float speed = 1f;

    public DuMediaPlayer(Context context) {
        this(context, null, 0);
    }

    /** The model's GL render and background blur options don't apply: MediaPlayer draws into the surface itself. */
    public DuMediaPlayer(Context context, VideoOptionModel model, int taskId) {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            Bundle bundle = new Bundle();
            bundle.putString("url", dataSource);
            bundle.putInt("error", 0);
            notifyNativeInvoke(EVENT_DID_HTTP_OPEN, bundle);
            applySpeed();
            notifyOnPrepared();
            if (optionLong("start-on-prepared", 1L) != 0L) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            playedCount++;
            if (repeatCount > 1 && playedCount < repeatCount) {
                player.seekTo(0);
                player.start();
                return;
            }
            notifyOnCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            return notifyOnError(what, extra);
        });
        player.setOnInfoListener((mp, what, extra) -> notifyOnInfo(what, extra));
        player.setOnBufferingUpdateListener((mp, percent) -> {
            bufferPercent = percent;
            notifyOnBufferingUpdate(percent);
        });
        player.setOnSeekCompleteListener(mp -> {
            notifyOnSeekComplete();
            notifyOnInfo(MEDIA_INFO_SEEK_RENDERING_START, 0);
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> notifyOnVideoSizeChanged(width, height, 1, 1));
    }

    public interface OnNativeInvokeListener {
        void onNativeInvoke(int what, Bundle bundle);
    }

    /** The native-invoke listener under its other name: the same event codes and bundles. */
    public interface OnEventListener extends OnNativeInvokeListener {
        void onEvent(int event, Bundle bundle);

        @Override
        default void onNativeInvoke(int what, Bundle bundle) {
            onEvent(what, bundle);
        }
    }

    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    @Override
    public final void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        nativeInvokeListener = listener;
    }

    private void notifyNativeInvoke(int what, Bundle bundle) {
        if (nativeInvokeListener != null) {
            nativeInvokeListener.onNativeInvoke(what, bundle);
        }
    }

    public void setLogTag(String subTag, String prefix) {
        logTag = "DuMediaPlayer" + (subTag == null ? "" : subTag) + (prefix == null ? "" : prefix);
    }

    /** Category and name as the SDK takes them; MediaPlayer reads start-on-prepared and loop. */
    public void setOption(int category, String name, long value) {
        options.put(name, value);
        if ("loop".equals(name)) {
            setRepeatCount((int) value);
        }
    }

    public void setOption(int category, String name, String value) {
        options.put(name, value);
    }

    private long optionLong(String name, long fallback) {
        Object value = options.get(name);
        return value instanceof Long ? (Long) value : fallback;
    }

    public void setDataSource(String path) throws IOException {
        dataSource = path;
        player.setDataSource(path);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        dataSource = uri.toString();
        player.setDataSource(context, uri, headers);
    }

    @Override
    public void prepareAsync() {
        Bundle bundle = new Bundle();
        bundle.putString("url", dataSource);
        notifyNativeInvoke(EVENT_WILL_HTTP_OPEN, bundle);
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
        if (!audioRenderReported) {
            audioRenderReported = true;
            notifyOnInfo(MEDIA_INFO_AUDIO_RENDERING_START, 0);
        }
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
        prepared = false;
    }

    @Override
    public void reset() {
        player.reset();
        prepared = false;
        audioRenderReported = false;
        playedCount = 0;
        bufferPercent = 0;
    }

    @Override
    public void release() {
        player.release();
        prepared = false;
    }

    /** No EGL context of its own: MediaPlayer renders into the surface directly. */
    public void releaseEGL() {
    }

    @Override
    public boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void seekTo(long position) {
        notifyOnSeekStart();
        player.seekTo((int) position);
    }

    /** An accurate seek lands on the exact frame (closest sync frame below API 26). */
    public void seekToAccurate(long position, boolean accurate) {
        notifyOnSeekStart();
        if (accurate && Build.VERSION.SDK_INT >= 26) {
            player.seekTo(position, MediaPlayer.SEEK_CLOSEST);
        } else {
            player.seekTo((int) position);
        }
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0L;
    }

    @Override
    public long getDuration() {
        return prepared ? Math.max(player.getDuration(), 0) : 0L;
    }

    /** How far the stream has buffered, from MediaPlayer's buffering percent. */
    public long getPlayableDuration() {
        return getDuration() * bufferPercent / 100;
    }

    @Override
    public int getVideoWidth() {
        return prepared ? player.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? player.getVideoHeight() : 0;
    }

    /** MediaPlayer reports square pixels. */
    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    /** MediaPlayer scales the video to the surface itself. */
    public void setSurfaceSize(int width, int height) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        player.setScreenOnWhilePlaying(screenOn);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setAudioStreamType(int streamType) {
        player.setAudioStreamType(streamType);
    }

    @Override
    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    @Override
    public void setLooping(boolean looping) {
        setRepeatCount(looping ? 0 : 1);
    }

    /** Plays the stream count times in all (0 or less: without end). */
    public void setRepeatCount(int count) {
        repeatCount = count;
        playedCount = 0;
        player.setLooping(count <= 0);
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (prepared) {
            applySpeed();
        }
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= 23 && speed != 1f) {
            PlaybackParams params = player.getPlaybackParams().setSpeed(speed);
            player.setPlaybackParams(params);
        }
    }

    /** The platform decoder for the MIME type, as the SDK names its MediaCodec choice; "" if none. */
    public String selectMediaCodec(String mimeType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return info.getName();
                }
            }
        }
        return "";
    }

    /** Header-given stream facts; MediaPlayer probes the stream itself, so they are only kept. */
    public void setVideoInfo(int width, int height, int codecId, String mimeType, String extraData) {
        options.put("video-info", width + "x" + height + " " + mimeType);
    }

    public void setCustomProperty(int key, int value) {
        options.put("property-" + key, (long) value);
    }

    public void setPlayDownloadState(int state) {
        options.put("play-download-state", (long) state);
    }

    public void setMediaCodecExceptionCatch(int enabled) {
        options.put("mediacodec-exception-catch", (long) enabled);
    }

    public void setPlaybackBuffer(int bufferSize) {
        options.put("playback-buffer", (long) bufferSize);
    }

    /** MediaPlayer hands out no SEI payloads, so the reader is never called. */
    @Override
    public void setSeiCallback(ISeiIO callback) {
    }

    /** The tracks' formats as the SDK's MediaInfo; the platform decodes with MediaCodec. */
    public MediaInfo getMediaInfo() {
        MediaInfo info = new MediaInfo();
        info.videoDecoder = "MediaCodec";
        MediaMeta meta = new MediaMeta();
        info.meta = meta;
        if (!prepared) {
            return info;
        }
        try {
            for (MediaPlayer.TrackInfo track : player.getTrackInfo()) {
                MediaFormat format = track.getFormat();
                if (format == null) {
                    continue;
                }
                MediaMeta.StreamMeta stream = new MediaMeta.StreamMeta();
                stream.meta = new Bundle();
                stream.codecName = format.getString(MediaFormat.KEY_MIME);
                stream.meta.putString("codec_name", stream.codecName);
                if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO && meta.videoStream == null) {
                    if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        stream.fpsNum = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                        stream.fpsDen = 1;
                    }
                    meta.videoStream = stream;
                } else if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO && meta.audioStream == null) {
                    if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                        stream.channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    }
                    if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                        stream.sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    }
                    meta.audioStream = stream;
                }
                if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                    meta.bitrate += format.getInteger(MediaFormat.KEY_BIT_RATE);
                }
            }
        } catch (RuntimeException e) {
            if (logLevel <= Log.WARN) {
                Log.w(logTag, "getMediaInfo: " + e);
            }
        }
        return info;
    }
}
