// Stand-in for CameraX (androidx.camera, the app's patched build of it): the camera is a device that
// this build has no access to, so nothing here opens one. Called members only.
package androidx.camera.core;

public final class FocusMeteringResult {
    private final boolean focusSuccessful;

    public FocusMeteringResult(boolean focusSuccessful) {
        this.focusSuccessful = focusSuccessful;
    }

    public boolean isFocusSuccessful() {
        return focusSuccessful;
    }
}
