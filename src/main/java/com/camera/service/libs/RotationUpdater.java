/*
 * A Runnable that copies the preview display's current rotation into the camera service's
 * defaultRotation. It does so only when a state helper is present and its live checkSupported test
 * returns false.
 */
package com.camera.service.libs;

public final class RotationUpdater implements Runnable {
    public final ActivityStateHelper stateHelper;
    public final CameraService cameraService;

    public RotationUpdater(ActivityStateHelper activityStateHelper, CameraService cameraService) {
        this.stateHelper = activityStateHelper;
        this.cameraService = cameraService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityStateHelper activityStateHelper = this.stateHelper;
        if (activityStateHelper != null && !activityStateHelper.checkSupported()) {
            CameraService cameraService = this.cameraService;
            // getDisplay returns null while the view is detached from a window; the update is
            // skipped then and the old value stays.
            if (cameraService.previewView.getDisplay() != null) {
                cameraService.defaultRotation = cameraService.previewView.getDisplay().getRotation();
            }
        }
    }
}
