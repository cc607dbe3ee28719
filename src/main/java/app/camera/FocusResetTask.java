/*
 * Returns the camera to continuous-picture focus after a tap focus. focusAtPoint posts this task
 * with a 3-second delay, and run cancels the autofocus, then clears the focus and metering areas
 * and restores continuous-picture when it is supported and not already active.
 */
package app.camera;

import android.hardware.Camera;

import com.torveria.poizoncamera.log.CameraLog;

public final class FocusResetTask implements Runnable {
    public final Camera1Controller controller;
    public final Camera camera;

    public FocusResetTask(Camera1Controller controller, Camera c, boolean success) {
        this.controller = controller;
        camera = c;
    }

    @Override
    public void run() {
        if (camera != null) {
            camera.cancelAutoFocus();
            try {
                Camera.Parameters parameters = camera.getParameters();
                // Errors from getParameters or setParameters are only logged, leaving the camera
                // in its tap-focus state.
                if (parameters != null && !parameters.getFocusMode().equalsIgnoreCase("continuous-picture") && parameters.getSupportedFocusModes().contains("continuous-picture")) {
                    parameters.setFocusMode("continuous-picture");
                    parameters.setFocusAreas(null);
                    parameters.setMeteringAreas(null);
                    camera.setParameters(parameters);
                }
            } catch (Exception e) {
                CameraLog.e("b", "resetFocus, camera getParameters or setParameters fail", e);
            }
        }
    }
}
