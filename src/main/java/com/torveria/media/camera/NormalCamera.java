/*
 * Camera variant whose only change is setting its inherited type to NORMAL.
 */
package com.torveria.media.camera;

/**
 * 普通拍摄相机
 */
public final class NormalCamera extends CameraBase {

    public NormalCamera(Facing facing) {
        super(facing);
        mCameraType = CameraType.NORMAL;
    }


}
