// Stand-in for CameraX (androidx.camera, the app's patched build of it): the camera is a device that
// this build has no access to, so nothing here opens one. Called members only.
package androidx.camera.core;

import android.graphics.Rect;

/** A request of the camera for a surface to draw a stream into. */
public final class SurfaceRequest {
    private boolean completed;

    private SurfaceRequest() {
    }

    /** Tells the camera that no surface will come for this request; true when this call completed it. */
    public boolean willNotProvideSurface() {
        if (completed) {
            return false;
        }
        completed = true;
        return true;
    }

    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo transformationInfo);
    }

    /** How the stream's frames are to be cropped and rotated for display. */
    public static final class TransformationInfo {
        private final Rect cropRect;
        private final int rotationDegrees;
        private final int targetRotation;

        public TransformationInfo(Rect cropRect, int rotationDegrees, int targetRotation) {
            this.cropRect = cropRect;
            this.rotationDegrees = rotationDegrees;
            this.targetRotation = targetRotation;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }

        public int getTargetRotation() {
            return targetRotation;
        }
    }
}
