package com.torveria.duapp.modules.imagepicker.bean;

/**
 * A picked file's size and, for a video, its duration in ms; MediaMetaUtils.extractMetaData fills
 * it, and a field it could not read stays 0.
 */
public final class ExtractMetaData {
    public int width;
    public int height;
    public long duration;
}
