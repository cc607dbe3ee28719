/*
 * Implements OnVideoRenderListener with empty bodies: each EGL context and window callback does
 * nothing and onDrawFrame returns 0. A subclass can then override only the callbacks it needs.
 */
package com.torveria.vecamera.listener;

public class SimpleVideoRenderListener implements OnVideoRenderListener {

    @Override
    public void onEGLContextCreate() {

    }

    @Override
    public void onEGLContextDestroy() {

    }

    @Override
    public void onEGLWindowCreate() {

    }

    @Override
    public void onEGLWindowDestroy() {

    }

    @Override
    public int onDrawFrame(int texId, int width, int height) {
        return 0;
    }
}
