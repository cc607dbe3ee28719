/*
 * AR camera variant: sets its inherited camera type to AR and stores the YUV callback and AR check
 * resolution in inherited fields.
 */
package com.torveria.media.camera;

import com.torveria.media.record.Resolution;

/**
 * AR 拍摄相机
 */
public final class ArCamera extends CameraBase {

    public ArCamera(Facing facing) {
        super(facing);
        mCameraType = CameraType.AR;
    }

    @Override
    public final void setOnCameraYUVCallback(OnCameraYUVCallback callback) {
        mOnCameraYUVCallback = callback;
    }

    @Override
    public final void setArCheckResolution(Resolution arCheckResolution) {
        mArCheckResolution = arCheckResolution;
    }

}
