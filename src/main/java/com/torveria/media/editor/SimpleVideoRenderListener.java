/*
 * Pass-through render listener: lifecycle and error events are ignored, and both onDrawFrame forms
 * return the input texture unchanged.
 */
package com.torveria.media.editor;

import java.util.Map;

public class SimpleVideoRenderListener implements OnVideoRenderListener {

    @Override
    public void onEGLWindowCreate() {
    }

    @Override
    public void onEGLWindowDestroy() {

    }

    @Override
    public void onEGLContextDestroy() {

    }

    /**
     * Extra overload not declared by OnVideoRenderListener; extMap is ignored.
     */
    public int onDrawFrame(int texture, int width, int height, Map<String, String> extMap) {
        return texture;
    }

    @Override
    public int onDrawFrame(int texture, int width, int height) {
        return texture;
    }


    @Override
    public void onError(int errCode) {

    }
}
