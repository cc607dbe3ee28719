// Stand-in for CameraX (androidx.camera, the app's patched build of it): the camera is a device that
// this build has no access to, so nothing here opens one. Called members only.
package androidx.camera.core;

public abstract class MeteringPointFactory {
    public static final float DEFAULT_AREASIZE = 0.15f;

    /** Maps a point of the factory's surface to normalized sensor coordinates. */
    protected abstract float[] convertPoint(float x, float y);

    public final MeteringPoint createPoint(float x, float y) {
        float[] p = convertPoint(x, y);
        return new MeteringPoint(p[0], p[1], DEFAULT_AREASIZE);
    }
}
