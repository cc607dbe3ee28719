package com.torveria.media.editor;

/**
 * Hears the rendering of each track of a parallel export (its index is trackIndex).
 */
public interface OnParallelVideoRenderListener {
    void onEGLWindowCreate(int trackIndex);

    void onEGLWindowDestroy(int trackIndex);

    void onEGLContextDestroy(int trackIndex);

    int onDrawFrame(int texture, int width, int height, int trackIndex);

    void onError(int errCode, int trackIndex);
}
