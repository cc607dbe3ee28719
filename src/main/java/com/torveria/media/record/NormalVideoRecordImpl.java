/*
 * Records through a NormalCamera backed by a native instance whose handle from create(index) is
 * kept in mId. Each new frame on the SurfaceTexture goes to onFrameAvailable, which checks the
 * handle, the texture and that mSurfaceState is CREATED before calling native
 * updateFrameAvailable. When that call returns false, the image is latched in Java instead.
 * onStartPreview and stopCameraQuickly share mLock, so texture replacement and a quick stop never
 * interleave.
 */
package com.torveria.media.record;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;

import com.torveria.media.SurfaceState;
import com.torveria.media.camera.Facing;
import com.torveria.media.camera.NormalCamera;

import app.log2.AppLogger;

import com.torveria.duapp.common.helper.RemoteConfigHelper;

public class NormalVideoRecordImpl extends BaseVideoRecordImpl implements SurfaceTexture.OnFrameAvailableListener {

    /**
     * mId is set first because setReuseFirstFrame needs it. Unlike the AR recorder, no YUV
     * callback is registered, and first-frame reuse is set to true.
     */
    public NormalVideoRecordImpl(int index, Facing facing) {
        super(facing);
        mId = create(index);
        // Boolean read through RemoteConfigHelper, false when unset, logged and then passed to the
        // camera.
        boolean enableFix = RemoteConfigHelper.getBoolean("vesdk", "fix_v549_camera2_crash", false);
        AppLogger.tag("media").error("enable fix_v549_camera2_crash: " + enableFix);
        mCamera = new NormalCamera(facing);
        mCamera.setCameraStateCallback(this);
        mCamera.setEnableV549CameraQuabeLio(enableFix);
        setReuseFirstFrame(mId, true);
    }

    @Override
    public boolean shouldStartCamera() {
        return super.shouldStartCamera();
    }

    private void startCamera() {
        super.startCamera(mSurfaceTexture);
    }

    private void stopCamera() {
        super.stopCameraPreview();
    }

    @Override
    public void deleteCachePicture(String path) {
        super.deleteCachePicture(path);
    }

    @Override
    public void onRenderError(int errCode) {
        super.onRenderError(errCode);
    }

    @Override
    public void updateTextureImage() {
        super.updateTextureImage();
    }

    @Override
    public Size getMediaCodecAlignment(int length) {
        return super.getMediaCodecAlignment(length);
    }

    @Override
    public float[] getTextureMatrix() {
        return super.getTextureMatrix();
    }

    @Override
    public void onFirstFrameCallback(int index) {
        super.onFirstFrameCallback(index);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onProgress(int current) {
        super.onProgress(current);
    }

    @Override
    public void onError(int what, int extra, String error) {
        super.onError(what, extra, error);
    }

    @Override
    public void onGenerateMusicId(int basePlayId) {
        super.onGenerateMusicId(basePlayId);
    }

    private void onFpsCallback(float fps) {
        onCameraFps(fps);
    }

    private void onStartPreview(int textureId, boolean startCamera) {
        synchronized (mLock) {
            // An earlier texture is released and dropped first; a failure is logged as a warning
            // and a new SurfaceTexture is still created.
            if (mSurfaceTexture != null) {
                try {
                    mSurfaceTexture.release();
                    mSurfaceTexture.setOnFrameAvailableListener(null);
                    mSurfaceTexture = null;
                } catch (Exception e) {
                    AppLogger.tag("media").warn("Release surfaceTexture failed, e=" + e.getMessage());
                }
            }
            // Registers this object so each frame on the new texture reaches onFrameAvailable.
            mSurfaceTexture = new SurfaceTexture(textureId);
            mSurfaceTexture.setOnFrameAvailableListener(this);
            AppLogger.tag("media").error("onStartPreview: " + mSurfaceTexture);
            // With startCamera false only the texture is prepared.
            if (startCamera) {
                startCamera(mSurfaceTexture);
            }
        }
    }

    /**
     * Takes mLock like onStartPreview, so a quick stop can't run in the middle of a texture swap;
     * does nothing when mCamera is null.
     */
    public void stopCameraQuickly() {
        synchronized (mLock) {
            if (mCamera != null) {
                mCamera.stopQuickly();
            }
        }
    }

    @Override
    public void onEGLContextDestroy() {
        super.onEGLContextDestroy();
    }

    @Override
    public void onEGLWindowCreate() {
        super.onEGLWindowCreate();
    }

    @Override
    public void onEGLWindowDestroy() {
        super.onEGLWindowDestroy();
    }

    @Override
    public int onDrawFrame(int textureId, int width, int height) {
        return super.onDrawFrame(textureId, width, height);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (mId == 0) return;
        if (mSurfaceTexture == null) return;
        // Frames that arrive after the surface has left the CREATED state are reported through wtf
        // and dropped without touching native.
        if (mSurfaceState != SurfaceState.CREATED) {
            AppLogger.tag("media").wtf("onFrameAvailable call by surface destroy", null);
            return;
        }
        // A false result from native falls back to updateTextureImage on the Java side.
        if (!updateFrameAvailable(mId)) {
            updateTextureImage();
        }
    }

    @Override
    public void onPictureTaken(final Bitmap bitmap, final TakePictureListener takePictureListener) {
        super.onPictureTaken(bitmap,takePictureListener);
    }

    @Override
    public void onPictureFailed(int second, final TakePictureListener takePictureListener) {
        super.onPictureFailed(second,takePictureListener);
    }

    private native long create(int index);

    private native boolean updateFrameAvailable(long id);
}
