// Stand-in for CameraX's SurfaceOutput (androidx.camera.core; CameraX is not served here and the camera is a
// device this build has no access to): an output surface of the effects pipeline. Called members only.
package androidx.camera.core;

public interface SurfaceOutput {
    /** Gives the surface back; no frame is written to it afterwards. */
    void close();
}
