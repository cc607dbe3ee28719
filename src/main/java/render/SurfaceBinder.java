package render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Receives the surface and texture a VR renderer decodes into, so that its view can release them.
 */
public interface SurfaceBinder {
    void setSurface(Surface surface);

    void clearSurface();

    void setSurfaceTexture(SurfaceTexture surfaceTexture);
}
