package com.torveria.media.camera;

/** Hears the camera device: open, close, frame rate and errors. */
public interface OnCameraCallback {
    void onCameraOpen(CameraInfo cameraInfo);

    void onCameraClose();

    void onCameraError(String errorMsg);

    void onCameraSwitchError(int errorCode);

    void onCameraFps(float fps);

    void onCameraDataError(int jpegBuffSize, int yuvBuffSize, int fps);
}
