// Stand-in for CameraX (androidx.camera, the app's patched build of it): the camera is a device that
// this build has no access to, so nothing here opens one. Called members only.
package androidx.camera.core;

/** The rotation that the app's patched CameraX applies to its outputs on rotating large screens. */
public final class OrientationRotation {
    private static final OrientationRotation INSTANCE = new OrientationRotation();

    private volatile boolean enabled;
    private volatile int orientationRotation = -1;

    public static OrientationRotation getInstance() {
        return INSTANCE;
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnable() {
        return enabled;
    }

    /** -1 means no rotation is known. */
    public void setOrientationRotation(int rotation) {
        this.orientationRotation = rotation;
    }

    public int getOrientationRotation() {
        return orientationRotation;
    }
}
