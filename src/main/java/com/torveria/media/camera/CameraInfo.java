/*
 * Mutable holder of one camera's preview parameters in public fields. The id starts as an empty
 * string rather than null. toString prints the id, flip, size and both fields of view, and leaves
 * out zoom and focus.
 */
package com.torveria.media.camera;

public class CameraInfo {
    /**
     * 相机id
     */
    public String mCameraId;

    /**
     * 相机翻转
     */
    public boolean mFlip;

    /**
     * 预览宽度
     */
    public int mPreviewWidth;

    /**
     * 预览高度
     */
    public int mPreviewHeight;

    /**
     * 垂直视角
     */
    public float mVerticalFov;

    /**
     * 水平视角
     */
    public float mHorizontalFov;

    /**
     * 支持最大缩放倍数
     */
    public int mMaxZoom;

    /**
     * 支持变焦
     */
    public boolean mSupportZoom;

    /**
     * 支持对焦
     */
    public boolean mSupportFocus;

    public CameraInfo() {
        mCameraId = "";
    }

    @Override
    public String toString() {
        return "CameraInfo [id=" + mCameraId + ", flip=" + mFlip + ", width=" + mPreviewWidth
                + ", height=" + mPreviewHeight + ", vFov=" + mVerticalFov + ", hFov=" + mHorizontalFov + "]";
    }
}
