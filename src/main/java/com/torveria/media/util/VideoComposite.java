/*
 * Checks the arguments for merging a list of source videos into one destination file, then hands
 * them to native code, with errors reported as negative return codes.
 */
package com.torveria.media.util;

import com.torveria.media.MediaCore;

import java.util.List;

/**
 * 合成工具类
 */
public class VideoComposite {
    /**
     * Returns -1 if the native library fails to load, -2 for a null list, -3 for an empty list,
     * and -4 for a null or empty destination. Otherwise it returns the native result. The library
     * is loaded first, so a load failure hides any argument errors.
     */
    public static int composite(String dstPath, List<String> srcPathList, OnVideoCompositeListener listener) {
        try {
            MediaCore.loadLibrary();
        } catch (Throwable t) {
            return -1;
        }

        if (srcPathList == null) return -2;
        if (srcPathList.isEmpty()) return -3;
        if (dstPath == null || dstPath.isEmpty()) return -4;
        return compositeJni(dstPath, srcPathList, listener);
    }

    /**
     * jni接口
     *
     * @param dstPath     目标路径
     * @param srcPathList 源路径集合
     * @param listener    监听器
     */
    private static native int compositeJni(String dstPath, List<String> srcPathList, OnVideoCompositeListener listener);
}
