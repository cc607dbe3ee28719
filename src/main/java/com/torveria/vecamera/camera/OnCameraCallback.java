package com.torveria.vecamera.camera;

import android.graphics.PointF;

/**
 * Hears the camera of this module: open, close and errors from Camera2Impl, and focus and preview
 * frames that VeCameraImpl hands on to its own listener.
 */
public interface OnCameraCallback {
    void onCameraOpen(CameraInfo cameraInfo);

    void onCameraOpen(boolean flipHorizontal, int previewWidth, int previewHeight);

    void onCameraClose();

    void onCameraError(String message);

    void dispatchOnFocusStart(PointF point);

    void dispatchOnFocusEnd(boolean success, PointF point);

    void dispatchOnPreviewCallback(byte[] data, int width, int height, int angle);
}
