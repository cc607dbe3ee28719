package com.torveria.media.editor;

/** Hears the thumbnails of a clip as the engine makes them, then their end or an error. */
public interface OnVideoThumbnailListener {
    void onThumbnail(String path, String key, int width, int height, int from);

    void onComplete();

    void onError(int errorCode, String message);
}
