package com.torveria.media.editor;

/** The settings of a thumbnail run, read by the native thumbnail maker: the existing directory it writes into. */
public class ThumbnailInfo {
    public String thumbnailDir;

    public String getThumbnailDir() {
        return thumbnailDir;
    }
}
