/*
 * Empty adapter for the per-track render listener: every lifecycle and error event is ignored, and
 * onDrawFrame returns 0 for any track.
 */
package com.torveria.media.editor;

public class ParallelVideoRenderListener implements OnParallelVideoRenderListener {

    @Override
    public void onEGLWindowCreate(int trackIndex) {
    }

    @Override
    public void onEGLWindowDestroy(int trackIndex) {

    }

    @Override
    public void onEGLContextDestroy(int trackIndex) {

    }

    @Override
    public int onDrawFrame(int texture, int width, int height, int trackIndex) {
        return 0;
    }

    @Override
    public void onError(int errCode, int trackIndex) {
    }
}
