package com.torveria.media.util;

public final class Draft {
    /**
     * 删除草稿箱
     * @param uuid 草稿箱目录的uuid号
     * @param rootdir 草稿箱根目录
     */
    private static native void deleteDraft(String uuid, String rootdir);

    /**
     * 根据草稿箱文档返回背景设置的缩略图
     * @param draft 草稿箱目录
     * @return 缩略图位置
     */
    private static native String getThumbnailPath(String draft);
}
