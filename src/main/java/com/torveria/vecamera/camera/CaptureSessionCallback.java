/*
 * Capture-session listener that, once the session is configured, stores it on the given
 * Camera2Impl and submits a repeating request built from that controller's requestBuilder. If the
 * controller's cameraDevice is already null, the session is ignored, and a failed configuration
 * does nothing.
 */
package com.torveria.vecamera.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    public final Camera2Impl controller;

    public CaptureSessionCallback(Camera2Impl controller) {
        this.controller = controller;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        if (controller.cameraDevice == null) {
            return;
        }

        controller.captureSession = session;
        controller.submitRepeatingRequest(controller.requestBuilder);
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {

    }
}
