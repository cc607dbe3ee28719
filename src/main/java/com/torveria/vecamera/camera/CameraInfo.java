/*
 * Mutable holder whose public fields carry a flip flag, preview width and height, and vertical and
 * horizontal field of view; callers set them directly, and toString prints all five.
 */
package com.torveria.vecamera.camera;

public class CameraInfo {
    public boolean mFlip;
    public int mPreviewWidth;
    public int mPreviewHeight;
    public float mVerticalFov;
    public float mHorizontalFov;

    @Override
    public String toString() {
        return "CameraInfo [flip=" + mFlip + ", width=" + mPreviewWidth
                + ", height=" + mPreviewHeight + ", vFov=" + mVerticalFov
                + ", hFov=" + mHorizontalFov + "]";
    }
}
