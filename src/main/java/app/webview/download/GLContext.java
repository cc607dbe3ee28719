package app.webview.download;

import android.opengl.EGLContext;

/**
 * The GL context that a render view hands to the camera pipeline's modules at init, so that they
 * create their textures and EGL surfaces in it.
 */
public interface GLContext {
    EGLContext getEGLContext();
}
