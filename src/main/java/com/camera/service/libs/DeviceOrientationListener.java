/*
 * Turns degree readings from OrientationEventListener into a quarter-turn index from 0 to 3 and
 * stores it in the camera service's sensorRotation. It does this only while the service reports a
 * small screen.
 */
package com.camera.service.libs;

import android.content.Context;
import android.view.OrientationEventListener;

public final class DeviceOrientationListener extends OrientationEventListener {

    public final CameraService cameraService;

    public DeviceOrientationListener(CameraService cameraService, Context context) {
        super(context);
        this.cameraService = cameraService;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int orientation) {
        int rotation;
        CameraService cameraService = this.cameraService;
        if (!cameraService.isSmallScreen) {
            return;
        }
        // Buckets are 90 degrees wide and centred on the axes, and the index runs against the
        // angle: 90 gives 3, 180 gives 2 and 270 gives 1. Anything else, including -1 for an
        // unknown orientation, gives 0.
        if (45 <= orientation && orientation < 135) {
            rotation = 3;
        } else if (135 <= orientation && orientation < 225) {
            rotation = 2;
        } else if (225 <= orientation && orientation < 315) {
            rotation = 1;
        } else {
            rotation = 0;
        }
        cameraService.sensorRotation = rotation;
        System.out.println("deviceRotation: " + rotation);
    }
}
