/*
 * Provides static media queries that each load the native library, reject an empty path and then
 * call the matching native method. Each one returns a fixed fallback when the library fails to
 * load or the path is empty: 0, null or false, or -1 and -2 for extractFrame.
 */
package com.torveria.media.util;

import android.text.TextUtils;

import com.torveria.media.MediaCore;

/**
 * 视频相关信息
 */
public class VideoInfo {
    /**
     * 获取视频总时长
     *
     * @param videoPath 视频路径
     * @return 视频总时长(ms)
     */
    public static int getDuration(String videoPath) {
        // The library is loaded on every call. A load failure returns 0, the same as an empty
        // path, so callers cannot tell the two apart from a real zero duration.
        try {
            MediaCore.loadLibrary();
        } catch (Throwable t) {
            return 0;
        }
        if (TextUtils.isEmpty(videoPath)) return 0;
        return getDurationJni(videoPath);
    }

    /**
     * 获取视频中包含的地理位置
     *
     * @param videoPath 视频路径
     */
    public static float[] getLocation(String videoPath) {
        // A null result covers both a library load failure and an empty path.
        try {
            MediaCore.loadLibrary();
        } catch (Throwable t) {
            return null;
        }
        if (TextUtils.isEmpty(videoPath)) return null;
        return getLocationJni(videoPath);
    }

    public static MediaInfo getFullMediaInfo(String videoPath) {
        // A null result covers both a library load failure and an empty path. Otherwise the native
        // MediaInfo is returned as is.
        try {
            MediaCore.loadLibrary();
        } catch (Throwable t) {
            return null;
        }
        if (TextUtils.isEmpty(videoPath)) return null;
        return getFullMediaInfoJni(videoPath);
    }

    public static MediaInfo getMediaInfo(String mediaPath) {
        // This has the same checks and fallbacks as getFullMediaInfo, but calls the other native
        // query.
        try {
            MediaCore.loadLibrary();
        } catch (Throwable t) {
            return null;
        }
        if (TextUtils.isEmpty(mediaPath)) return null;
        return getMediaInfoJni(mediaPath);
    }

    public static boolean is360Video(String videoPath) {
        // A false result also comes from a library load failure or an empty path, not only from a
        // video that is not 360.
        try {
            MediaCore.loadLibrary();
        } catch (Throwable t) {
            return false;
        }
        if (TextUtils.isEmpty(videoPath)) return false;
        return is360VideoJni(videoPath);
    }

    public static int extractFrame(String videoPath, int frameIndex, OnVideoExtractorListener listener) {
        // Returns -1 for a load failure and -2 for an empty path. Any other value comes from
        // native code, and frameIndex is passed on unchecked.
        try {
            MediaCore.loadLibrary();
        } catch (Throwable t) {
            return -1;
        }
        if (TextUtils.isEmpty(videoPath)) return -2;
        return extractFrameJni(videoPath, frameIndex, listener);
    }

    private static native int extractFrameJni(String videoPath, int frameIndex, OnVideoExtractorListener listener);

    /**
     * jni接口
     *
     * @param videoPath 视频路径
     */
    private static native int getDurationJni(String videoPath);

    private static native float[] getLocationJni(String videoPath);

    private static native MediaInfo getFullMediaInfoJni(String videoPath);

    private static native MediaInfo getMediaInfoJni(String videoPath);

    private static native boolean is360VideoJni(String videoPath);
}
