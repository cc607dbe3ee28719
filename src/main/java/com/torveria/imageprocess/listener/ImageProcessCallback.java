package com.torveria.imageprocess.listener;

/**
 * The result of an image process: the written file's path, or an error code (see ImageProcessImpl).
 * Delivered on the main thread.
 */
public abstract class ImageProcessCallback {

    public void onSuccess(String path) {
    }

    public void onError(int errorCode) {
    }
}
