package tcking.peldalio.com.dupoizonplayer.glrender;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import render.RenderListener;
import render.SurfaceBinder;

/**
 * Plain stand-in for the VR video renderer: it makes the external texture and Surface the player
 * decodes into, hands them to surfaceBinder and listener, and latches each new frame; it draws no
 * panorama sphere (the frame is cleared to black). zoom and the rotations are kept for that
 * drawing.
 */
public final class VRTextureRenderer implements GLSurfaceView.Renderer {
    public volatile float zoom;
    public volatile float rotationX;
    public volatile float rotationY;
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public SurfaceBinder surfaceBinder;
    public RenderListener listener;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        if (surface != null) {
            surface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = new SurfaceTexture(textures[0]);
        surfaceTexture.setOnFrameAvailableListener(texture -> {
            RenderListener l = listener;
            if (l != null) {
                l.onRequestRender();
            }
        });
        surface = new Surface(surfaceTexture);
        SurfaceBinder binder = surfaceBinder;
        if (binder != null) {
            binder.setSurfaceTexture(surfaceTexture);
            binder.setSurface(surface);
        }
        RenderListener l = listener;
        if (l != null) {
            l.onSurfaceCreated(surface);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        SurfaceTexture texture = surfaceTexture;
        if (texture != null) {
            texture.updateTexImage();
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
