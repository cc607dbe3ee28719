package com.torveria.media.exif;

/**
 * Reads a photo file's motion-photo data: whether it is a live photo, its version, and the video inside.
 */
public interface IExif {
    int extractVideo(String outputFilePathName, String outputFolderPath);

    int getMotionPhotoVersion();

    boolean isLivePhoto();

    void release();

    int setPath(String path);
}
