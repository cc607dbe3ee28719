/*
 * Records through an ArCamera backed by a native instance. Its handle, returned by create(index),
 * is kept in mId and passed to every native call. A SurfaceTexture built over a texture id reports
 * new preview frames to onFrameAvailable, which forwards them to updateArFrameAvailable. YUV
 * frames from the camera arrive in onArCheckFrame and are handed to native the same way. An
 * optional RenderYUVCallback may swap the texture id used for a YUV frame, and replacing the
 * SurfaceTexture and starting the camera happen under mLock.
 */
package com.torveria.media.record;

import android.graphics.SurfaceTexture;
import android.util.Size;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.media.camera.ArCamera;
import com.torveria.media.camera.CameraBase;
import com.torveria.media.camera.Facing;

import app.log2.AppLogger;

import java.nio.ByteBuffer;

public class ArVideoRecordImpl extends BaseVideoRecordImpl implements CameraBase.OnCameraYUVCallback, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Null until setRenderYUVCallback is called; while it is null, both onRenderYUVFrame overloads
     * return the incoming texture id unchanged.
     */
    private RenderYUVCallback mRenderYUVCallback;

    /**
     * mId is assigned before anything else because the final setReuseFirstFrame call needs the
     * native handle; the camera's state and YUV callbacks both point back at this object.
     */
    public ArVideoRecordImpl(int index, Facing facing) {
        super(facing);
        mId = create(index);
        // Boolean read through RemoteConfigHelper, false when unset, logged and then handed to the
        // camera.
        boolean enableFix = RemoteConfigHelper.getBoolean("vesdk", "fix_v549_camera2_crash", false);
        AppLogger.tag("media").error("enable fix_v549_camera2_crash: " + enableFix);
        mCamera = new ArCamera(facing);
        mCamera.setCameraStateCallback(this);
        mCamera.setOnCameraYUVCallback(this);
        mCamera.setEnableV549CameraQuabeLio(enableFix);
        // Passes false here, where the normal recorder passes true.
        setReuseFirstFrame(mId, false);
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

    private void onFpsCallback(float fps) {
        onCameraFps(fps);
    }

    private void onStartPreview(int textureId, boolean startCamera) {
        synchronized (mLock) {
            // An earlier texture is released and dropped first; any exception there is swallowed,
            // so a new SurfaceTexture is still created.
            if (mSurfaceTexture != null) {
                try {
                    mSurfaceTexture.release();
                    mSurfaceTexture.setOnFrameAvailableListener(null);
                    mSurfaceTexture = null;
                } catch (Exception ignore) {
                }
            }
            mSurfaceTexture = new SurfaceTexture(textureId);
            mSurfaceTexture.setOnFrameAvailableListener(this);
            // With startCamera false only the texture is prepared and the camera is not started.
            if (startCamera) {
                startCamera(mSurfaceTexture);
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
    public void setArCheckResolution(Resolution resolution) {
        if (mCamera == null) return;
        mCamera.setArCheckResolution(resolution);
    }

    /**
     * A zero handle is treated as having no native instance, so -1 is returned without calling
     * native.
     */
    @Override
    public int takePicture(final TakePictureListener callback) {
        if (mId == 0) return -1;
        return takePicture(mId, callback);
    }

    /**
     * Dropped when there is no native handle or no current texture; unlike the normal recorder, no
     * surface state check or Java-side fallback happens here.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (mId == 0) return;
        if (mSurfaceTexture == null) return;
        updateArFrameAvailable(mId);
    }

    /**
     * YUV frame from ArCamera, forwarded together with the native handle; dropped when mId is
     * zero.
     */
    @Override
    public void onArCheckFrame(ByteBuffer[] planes, int[] rowStrides, int[] pixelStrides,
                               int yuvWidth, int yuvHeight, int rotation, boolean mirror, long timestamp) {
        if (mId == 0) return;
        onArCheckFrame(mId, planes, rowStrides, pixelStrides, yuvWidth,
                yuvHeight, rotation, mirror, timestamp);

    }

    @Override
    public void setRenderYUVCallback(RenderYUVCallback callback) {
        mRenderYUVCallback = callback;
    }


    private int onRenderYUVFrame(ByteBuffer[] planes, int[] rowStrides, int[] pixelStrides, int textureId, int textureWidth, int textureHeight, int rotation, boolean mirror) {
        if (mRenderYUVCallback == null) return textureId;
        return mRenderYUVCallback.onRenderYUVFrame(planes, rowStrides, pixelStrides, textureId, textureWidth, textureHeight, rotation, mirror);
    }

    private int onRenderYUVFrame(CameraYUVInfo info) {
        if (mRenderYUVCallback == null) return info.getTextureId();
        return mRenderYUVCallback.onRenderYUVFrame(info);
    }

    private native long create(int index);

    private native int takePicture(long id, final TakePictureListener callback);

    private native void updateArFrameAvailable(long id);

    private native void onArCheckFrame(long id, ByteBuffer[] planes, int[] rowStrides, int[] pixelStrides,
                                       int yuvWidth, int yuvHeight, int rotation, boolean mirror, long timestamp);
}
