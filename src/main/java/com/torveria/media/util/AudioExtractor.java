/*
 * Pulls the audio track out of a video file into a separate file through a native call, after
 * loading the native library and checking that both paths are non-empty.
 */
package com.torveria.media.util;

import android.text.TextUtils;

import com.torveria.media.MediaCore;

/**
 * 音轨提取模块
 */
public class AudioExtractor {

    /**
     * 获取mp4文件中的音轨文件
     * @param path 视频文件路径
     * @param outPath 音轨文件保存路径
     * @return
     * -1: so库加载失败
     * -2: 视频文件路径为空
     * -3: 音轨文件保存路径为空
     * 其他: 底层提取结果
     */
    public static int extractAudioTrack(String path, String outPath, OnAudioExtractorListener listener) {
        // The library load is tried before the path checks, so a load failure returns -1 even when
        // a path is also empty.
        try {
            //加载so库
            MediaCore.loadLibrary();
        }catch (Throwable e){
            return -1;
        }

        if(TextUtils.isEmpty(path)) return -2;
        if(TextUtils.isEmpty(outPath)) return -3;
        return extractAudioTrackJni(path, outPath, listener);
    }

    /**
     * 获取mp4文件中的音轨文件
     */
    private static native int extractAudioTrackJni(String path, String outPath, OnAudioExtractorListener listener);

}
