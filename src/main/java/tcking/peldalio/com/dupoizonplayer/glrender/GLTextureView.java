package tcking.peldalio.com.dupoizonplayer.glrender;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the GL TextureView the VR views draw with: a TextureView that runs a
 * GLSurfaceView.Renderer on its own EGL thread, drawing into the view's SurfaceTexture. It draws
 * continuously or on requestRender, as GLSurfaceView does, and passes the texture events on to
 * surfaceTextureListeners.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public final CopyOnWriteArrayList<SurfaceTextureListener> surfaceTextureListeners = new CopyOnWriteArrayList<>();
    public final RenderThread renderThread = new RenderThread();
    public int eglContextClientVersion = 2;
    public int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    public GLSurfaceView.Renderer renderer;

    public GLTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        this.eglContextClientVersion = version;
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
            requestRender();
        }
    }

    public void requestRender() {
        renderThread.requestRender();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        renderThread.start(surface, width, height);
        for (SurfaceTextureListener listener : surfaceTextureListeners) {
            listener.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        renderThread.resize(width, height);
        for (SurfaceTextureListener listener : surfaceTextureListeners) {
            listener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        renderThread.destroy();
        for (SurfaceTextureListener listener : surfaceTextureListeners) {
            listener.onSurfaceTextureDestroyed(surface);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        for (SurfaceTextureListener listener : surfaceTextureListeners) {
            listener.onSurfaceTextureUpdated(surface);
        }
    }

    /**
     * The EGL thread: it owns the context and window surface, and calls the renderer.
     */
    public final class RenderThread {
        private HandlerThread thread;
        private Handler handler;
        private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
        private EGLContext context = EGL14.EGL_NO_CONTEXT;
        private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
        private boolean drawPending;

        synchronized void start(final SurfaceTexture texture, final int width, final int height) {
            if (thread != null) {
                return;
            }
            thread = new HandlerThread("GLTextureView");
            thread.start();
            handler = new Handler(thread.getLooper());
            handler.post(() -> {
                if (!initEgl(texture)) {
                    return;
                }
                GLSurfaceView.Renderer r = renderer;
                if (r != null) {
                    r.onSurfaceCreated(null, null);
                    r.onSurfaceChanged(null, width, height);
                }
                draw();
            });
        }

        synchronized void resize(final int width, final int height) {
            if (handler == null) {
                return;
            }
            handler.post(() -> {
                GLSurfaceView.Renderer r = renderer;
                if (r != null && eglSurface != EGL14.EGL_NO_SURFACE) {
                    r.onSurfaceChanged(null, width, height);
                }
                draw();
            });
        }

        synchronized void requestRender() {
            if (handler == null || drawPending) {
                return;
            }
            drawPending = true;
            handler.post(this::draw);
        }

        public synchronized void destroy() {
            if (thread == null) {
                return;
            }
            final HandlerThread oldThread = thread;
            handler.post(() -> {
                releaseEgl();
                oldThread.quitSafely();
            });
            thread = null;
            handler = null;
        }

        private boolean initEgl(SurfaceTexture texture) {
            display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
                return false;
            }
            int renderableType = eglContextClientVersion >= 3 ? 0x40 /* EGL_OPENGL_ES3_BIT_KHR */ : EGL14.EGL_OPENGL_ES2_BIT;
            int[] attributes = {
                    EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, renderableType, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                return false;
            }
            int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, eglContextClientVersion, EGL14.EGL_NONE};
            context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
            eglSurface = EGL14.eglCreateWindowSurface(display, configs[0], texture, new int[]{EGL14.EGL_NONE}, 0);
            return context != EGL14.EGL_NO_CONTEXT && eglSurface != EGL14.EGL_NO_SURFACE
                    && EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context);
        }

        private void draw() {
            synchronized (this) {
                drawPending = false;
            }
            GLSurfaceView.Renderer r = renderer;
            if (r == null || eglSurface == EGL14.EGL_NO_SURFACE) {
                return;
            }
            r.onDrawFrame(null);
            EGL14.eglSwapBuffers(display, eglSurface);
            if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                requestRender();
            }
        }

        private void releaseEgl() {
            if (display != EGL14.EGL_NO_DISPLAY) {
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                if (eglSurface != EGL14.EGL_NO_SURFACE) {
                    EGL14.eglDestroySurface(display, eglSurface);
                }
                if (context != EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglDestroyContext(display, context);
                }
                EGL14.eglTerminate(display);
            }
            display = EGL14.EGL_NO_DISPLAY;
            context = EGL14.EGL_NO_CONTEXT;
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
    }
}
