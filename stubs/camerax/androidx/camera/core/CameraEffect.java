// Stand-in for CameraX (androidx.camera, the app's patched build of it): the camera is a device that
// this build has no access to, so nothing here opens one. Called members only.
package androidx.camera.core;

/** An effect applied to the camera's output streams (the use cases named by targets). */
public abstract class CameraEffect {
    public static final int PREVIEW = 1;
    public static final int VIDEO_CAPTURE = 1 << 1;
    public static final int IMAGE_CAPTURE = 1 << 2;

    private final int targets;

    protected CameraEffect(int targets) {
        this.targets = targets;
    }

    public int getTargets() {
        return targets;
    }
}
