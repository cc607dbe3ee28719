package com.torveria.media.editor;

/**
 * Makes the thumbnails of a video, handing each to the listener as the engine makes it.
 */
public interface Thumbnail {
    void setOnThumbnailListener(OnVideoThumbnailListener listener);

    int start(String path, ThumbnailInfo thumbnailInfo);

    void release();
}
