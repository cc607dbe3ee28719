/*
 * Empty OnCameraCallback implementation that ignores every event, so subclasses override only the
 * callbacks they need.
 */
package com.torveria.media.camera;

public class CameraStateCallback implements OnCameraCallback {
    @Override
    public void onCameraOpen(CameraInfo cameraInfo) {}

    @Override
    public void onCameraClose() {}

    @Override
    public void onCameraError(String errorMsg) {}

    @Override
    public void onCameraSwitchError(int errorCode) {}

    @Override
    public void onCameraFps(float fps) {}

    @Override
    public void onCameraDataError(int jpegBuffSize, int yuvBuffSize, int fps) {}
}
