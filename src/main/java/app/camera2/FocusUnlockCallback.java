/*
 * After a still capture completes, sends one capture that cancels autofocus, notifies the camera,
 * resets focus state, then restarts the repeating preview with the trigger idle and sets the
 * callback state to 0.
 */
package app.camera2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

import com.torveria.poizoncamera.log.CameraLog;

public final class FocusUnlockCallback extends CameraCaptureSession.CaptureCallback {
    public final AgreementUrlCallback camera;

    public FocusUnlockCallback(AgreementUrlCallback camera2) {
        this.camera = camera2;
    }

    @Override
    public final void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        CameraLog.i("Camera2", "captureStillPicture, onCaptureCompleted => unlockFocus");
        // Value 2 is CONTROL_AF_TRIGGER_CANCEL, sent once in a single capture.
        this.camera.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
        CameraLog.d("Camera2", "unlockFocus, set CONTROL_AF_TRIGGER = CONTROL_AF_TRIGGER_CANCEL");
        try {
            this.camera.session.capture(this.camera.requestBuilder.build(), this.camera.callback, null);
            this.camera.onCaptureDone();
            this.camera.resetFocusState();
            // Reset to 0 (idle) before building the repeating request, or every repeated frame
            // would resend the cancel.
            this.camera.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
            CameraLog.d("Camera2", "unlockFocus, set CONTROL_AF_TRIGGER = CONTROL_AF_TRIGGER_IDLE");
            this.camera.session.setRepeatingRequest(this.camera.requestBuilder.build(), this.camera.callback, null);
            this.camera.callback.setState(0);
        } catch (Exception e) {
            // A failure skips the remaining steps, so the preview may stay stopped; the error is
            // only logged.
            CameraLog.e("Camera2", "captureStillPicture, fail to restart camera preview", e);
        }
    }
}
