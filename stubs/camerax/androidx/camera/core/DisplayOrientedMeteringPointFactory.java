// Stand-in for CameraX (androidx.camera, the app's patched build of it): the camera is a device that
// this build has no access to, so nothing here opens one. Called members only.
package androidx.camera.core;

import android.view.Display;

/** Metering points from view coordinates of a width x height surface shown on display. */
public final class DisplayOrientedMeteringPointFactory extends MeteringPointFactory {
    private final float width;
    private final float height;

    public DisplayOrientedMeteringPointFactory(Display display, CameraInfo cameraInfo, float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    protected float[] convertPoint(float x, float y) {
        float nx = width > 0 ? Math.max(0f, Math.min(1f, x / width)) : 0f;
        float ny = height > 0 ? Math.max(0f, Math.min(1f, y / height)) : 0f;
        return new float[] {nx, ny};
    }
}
