/*
 * Bridges an Android camera, a SurfaceView and a native rendering instance identified by mId. The
 * constructor stores the handle returned by create, and each wrapper around a native call returns
 * early while that handle is 0, which is also its value after destroy. Camera frames land in a
 * SurfaceTexture built by onStartPreview, and each onFrameAvailable is forwarded to the native
 * instance. SurfaceView lifecycle callbacks pass the surface, its size and its state to native and
 * control whether startPreview may run. Effect and filter calls are thin wrappers over native
 * methods, and errors and picture results are posted to the main thread through mHandler.
 */
package com.torveria.vecamera;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.file.FileUtils;
import app.file.PathAllowlist;

import com.torveria.vecamera.camera.CameraBase;
import com.torveria.vecamera.camera.CameraInfo;
import com.torveria.vecamera.camera.Camera2Impl;
import com.torveria.vecamera.camera.Facing;
import com.torveria.vecamera.camera.Flash;
import com.torveria.vecamera.camera.FocusMode;
import com.torveria.vecamera.camera.OnCameraCallback;
import com.torveria.vecamera.listener.OnRecordListener;
import com.torveria.vecamera.listener.OnTakePhotoListener;
import com.torveria.vecamera.listener.OnVideoRenderListener;
import com.torveria.vecamera.listener.TakePictureListener;
import com.torveria.vecamera.model.InputType;
import com.torveria.vecamera.model.PictureResolution;
import com.torveria.vecamera.model.PreviewResolution;
import com.torveria.vecamera.model.Resolution;
import com.torveria.vecamera.model.SurfaceState;
import com.torveria.vecamera.view.PreviewSurfaceView;

import java.io.File;

public class VeCameraImpl implements IVeCamera, SurfaceHolder.Callback,
        SurfaceTexture.OnFrameAvailableListener, OnCameraCallback, PreviewSurfaceView.OnLayoutChanged {
    /**
     * Main-thread handler that delivers error and picture results to listeners, whatever thread
     * produced them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Native instance handle. 0 means there is no instance, either because create returned 0 or
     * because destroy has run, and every native wrapper checks it first.
     */
    private long mId = 0;
    /**
     * Always a Camera2Impl created in the constructor, with this object as its callback, so camera
     * events pass through here before they reach mOnCameraCallback.
     */
    private final CameraBase mCamera;
    /**
     * Null until the first onStartPreview, replaced on each later call and released in destroy.
     */
    private SurfaceTexture mSurfaceTexture;
    private OnCameraCallback mOnCameraCallback;
    private OnRecordListener mOnRecordListener;
    private OnVideoRenderListener mOnVideoRenderListener;


    /**
     * Last size reported by surfaceChanged, used by focus to map the touch point; both values stay
     * 0 until the first surfaceChanged.
     */
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    /**
     * Null until setSurfaceView is called; startPreview refuses to run only when this is
     * DESTROYED.
     */
    private SurfaceState mSurfaceState;
    /**
     * Passed to the camera by startPreview; setPreviewResolution overwrites it.
     */
    private Resolution mPreviewResolution = Resolution.Resolution1920x1080;

    /**
     * Reused output buffer for getTextureMatrix, so each call overwrites the array returned by the
     * previous one.
     */
    private final float[] mTextureMatrix = new float[16];

    /**
     * Reset by surfaceCreated and set by onFrameAvailable, so onRecordFirstFrame fires at most
     * once per created surface.
     */
    private boolean mFirstFrame = false;

    public VeCameraImpl() {
        // The no-argument constructor uses module type 2; the other constructor passes the
        // caller's type.
        mId = create(2);
        mCamera = new Camera2Impl();
        mCamera.setCameraCallback(this);
    }

    public VeCameraImpl(int type) {
        mId = create(type);
        mCamera = new Camera2Impl();
        mCamera.setCameraCallback(this);
    }

    /**
     * cpp 调用
     *
     * @return SurfaceTexture 时间戳
     */
    private long getSurfaceTextureTimestamp() {
        // Without a texture the timestamp is reported as 0.
        if (mSurfaceTexture == null) {
            return 0;
        }
        return mSurfaceTexture.getTimestamp();
    }

    /**
     * 获取矩阵，getTransformMatrix 方法可能会抛出异常
     */
    private float[] getTextureMatrix() {
        if (mSurfaceTexture == null) {
            return null;
        }
        // When there is no texture, or when getTransformMatrix throws, the caller receives null
        // instead of a matrix.
        try {
            mSurfaceTexture.getTransformMatrix(mTextureMatrix);
        } catch (Exception e) {
            return null;
        }
        return mTextureMatrix;
    }

    /**
     * 根据模块设置绘制
     *
     * @param textureId 纹理
     * @param width     宽
     * @param height    高
     * @return 绘制结果
     */
    private int onDrawFrame(int textureId, int width, int height) {
        // Returns -1 when no render listener is set; otherwise it returns whatever the listener
        // returns for this texture and size.
        if (mOnVideoRenderListener != null) {
            return mOnVideoRenderListener.onDrawFrame(textureId, width, height);
        }
        return -1;
    }

    /**
     * 可以自行不回调，或者由这个来回调
     */
    private void onEGLContextCreate() {
        // Forwarded only when a render listener is set; otherwise nothing happens.
        if (mOnVideoRenderListener != null) {
            mOnVideoRenderListener.onEGLContextCreate();
        }
    }

    /**
     * 可以自行不回调，或者由这个来回调
     */
    private void onEGLContextDestroy() {
        if (mOnVideoRenderListener != null) {
            mOnVideoRenderListener.onEGLContextDestroy();
        }
    }

    /**
     * 可以自行不回调，或者由这个来回调
     */
    private void onEGLWindowCreate() {
        if (mOnVideoRenderListener != null) {
            mOnVideoRenderListener.onEGLWindowCreate();
        }
    }

    /**
     * 可以自行不回调，或者由这个来回调
     */
    private void onEGLWindowDestroy() {
        if (mOnVideoRenderListener != null) {
            mOnVideoRenderListener.onEGLWindowDestroy();
        }
    }

    /**
     * 错误回调，在主线程通知录制监听
     */
    private void onError(int causeId, int type, String description) {
        if (mOnRecordListener != null) {
            // Delivery is posted to the main thread, and the listener is read again there because
            // it may be replaced or cleared before the runnable runs.
            mHandler.post(() -> {
                if (mOnRecordListener != null) {
                    mOnRecordListener.onError(causeId, type, description);
                }
            });
        }
    }

    /**
     * 拍照失败回调
     *
     * @param errorCaseId 错误类型
     */
    private void onPictureFailed(int errorCaseId, TakePictureListener pictureListener) {
        if (pictureListener == null) {
            return;
        }
        // Posted to the main thread in the same way as onError.
        mHandler.post(() -> {
            if (pictureListener != null) {
                pictureListener.onFailed(errorCaseId);
            }
        });
    }

    /**
     * @param image    拍照得到的图片
     * @param listener java 层拍照的回调
     */
    private void onPictureTaken(Bitmap image, TakePictureListener listener) {
        if (listener == null) {
            return;
        }
        // The bitmap reaches the listener on the main thread, not on the thread that produced it.
        mHandler.post(() -> {
            if (listener != null) {
                listener.onPictureTaken(image);
            }
        });
    }

    private void onStartPreview(int textureId) {
        // The previous texture is released before a new one wraps textureId, so only one
        // SurfaceTexture held here is live at a time.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
        }
        mSurfaceTexture = new SurfaceTexture(textureId);
        // Registering this object routes each new camera frame into onFrameAvailable.
        mSurfaceTexture.setOnFrameAvailableListener(this);
        // startPreview needs mSurfaceTexture, so it must run after the texture is assigned; it
        // still does nothing if the surface has been destroyed.
        startPreview();
    }

    private void updateTextureImage() {
        if (mSurfaceTexture == null) {
            return;
        }
        try {
            // Exceptions from updateTexImage are caught and ignored.
            mSurfaceTexture.updateTexImage();
        } catch (Exception e) {
        }
    }

    @Override
    public int addEffect(String effectPath) {
        // Shortcut for a file path with no subcontract path and effect audio left on; see the
        // four-argument addEffect.
        return addEffect(effectPath, InputType.FILE);
    }

    @Override
    public int addFilter(String path) {
        // Keeps effect audio enabled.
        return addFilter(path, false);
    }

    @Override
    public void addSubEffectTimeByName(int effectIndex, String effectName, int startTime, int endTime) {
        if (mId == 0) {
            return;
        }
        addSubEffectTimeByName(mId, effectIndex, effectName, startTime, endTime);
    }

    @Override
    public void deleteEffect(int effectIndex) {
        if (mId == 0) {
            return;
        }
        deleteEffect(mId, effectIndex);
    }

    @Override
    public void deleteFilter(int filterIndex) {
        if (mId == 0) {
            return;
        }
        deleteFilter(mId, filterIndex);
    }

    @Override
    public void destroy() {
        if (mId == 0) {
            return;
        }
        // The camera is shut down before the native instance is freed. mId is then cleared so
        // every later wrapper call becomes a no-op, and the texture is released last.
        if (mCamera != null) {
            mCamera.destroy();
        }
        destroy(mId);
        mId = 0;
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }

    @Override
    public void dispatchOnFocusEnd(boolean success, PointF point) {
        if (mOnCameraCallback != null) {
            mOnCameraCallback.dispatchOnFocusEnd(success, point);
        }
    }

    @Override
    public void dispatchOnFocusStart(PointF point) {
        if (mOnCameraCallback != null) {
            mOnCameraCallback.dispatchOnFocusStart(point);
        }
    }

    @Override
    public void dispatchOnPreviewCallback(byte[] data, int width, int height, int angle) {
        if (mOnCameraCallback != null) {
            mOnCameraCallback.dispatchOnPreviewCallback(data, width, height, angle);
        }
    }

    /**
     * Camera control methods synchronize on this, so they do not interleave with startPreview or
     * stopPreview.
     */
    @Override
    public synchronized void flash(Flash flash) {
        if (mCamera == null) {
            return;
        }
        mCamera.setFlash(flash);
    }

    @Override
    public void focus(PointF point, CameraBase.AutoFocusCallback callback) {
        if (mCamera == null || callback == null) {
            return;
        }
        // The touch point is paired with the last surfaceChanged size so the camera can convert
        // it; before any surfaceChanged both sizes are 0.
        CameraBase.FocusParams params = new CameraBase.FocusParams(point.x,
                point.y, mSurfaceWidth, mSurfaceHeight);
        mCamera.autoFocus(params, callback);
    }

    @Override
    public synchronized Facing getCameraFacing() {
        if (mCamera == null) {
            return null;
        }
        return mCamera.getFacing();
    }

    @Override
    public String getEffectParam(int effectIndex, String effectParam) {
        if (mId == 0) {
            // Without a native instance, an empty string is returned and native is not called.
            return "";
        }
        return getEffectParam(mId, effectIndex, effectParam);
    }

    @Override
    public void onCameraClose() {
        if (mOnCameraCallback != null) {
            mOnCameraCallback.onCameraClose();
        }
    }

    @Override
    public void onCameraError(String message) {
        if (mOnCameraCallback != null) {
            mOnCameraCallback.onCameraError(message);
        }
    }

    /**
     * 通知IVeCamera 改变预览尺寸
     */
    @Override
    public void onCameraOpen(boolean flipHorizontal, int previewWidth, int previewHeight) {
        if (mId == 0) {
            return;
        }
        // The native instance learns the preview size before the outside callback sees the open
        // event; with no instance, neither happens.
        setCameraSize(mId, previewWidth, previewHeight);
        if (mOnCameraCallback != null) {
            mOnCameraCallback.onCameraOpen(flipHorizontal, previewWidth, previewHeight);
        }
    }

    /**
     * 通知IVeCamera 改变预览尺寸
     */
    @Override
    public void onCameraOpen(CameraInfo cameraInfo) {
        if (mId == 0) {
            return;
        }
        // A null info is dropped without notifying the outside callback.
        if (cameraInfo == null) {
            return;
        }
        setCameraSize(mId, cameraInfo.mPreviewWidth, cameraInfo.mPreviewHeight);
        if (mOnCameraCallback != null) {
            mOnCameraCallback.onCameraOpen(cameraInfo);
        }
    }

    /**
     * 当数据更新时，camera 会回调
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (mId == 0) {
            return;
        }
        // Each frame notification is forwarded to the native instance by its handle.
        onFrameAvailable(mId);

        // onRecordFirstFrame is called directly on the thread delivering the frame, not through
        // mHandler, and only for the first frame after surfaceCreated. mFirstFrame is set even
        // when no listener exists, so a listener added later misses that frame.
        if (!mFirstFrame && mOnRecordListener != null) {
            mOnRecordListener.onRecordFirstFrame();
        }
        mFirstFrame = true;
    }

    @Override
    public void onLayout(int width, int height) {
        if (mId == 0) {
            return;
        }
        // Unlike surfaceChanged, this only informs native and leaves mSurfaceWidth and
        // mSurfaceHeight, which focus uses, unchanged.
        onSurfaceChanged(mId, width, height);
    }

    /**
     * 交给 native 层异步执行
     */
    @Override
    public void queueEvent(Runnable event) {
        if (mId == 0) {
            return;
        }
        // Null events are dropped before reaching native.
        if (event == null) {
            return;
        }
        queueEvent(mId, event);
    }

    @Override
    public synchronized void setCameraFacing(Facing facing) {
        if (mCamera == null) {
            return;
        }
        mCamera.setFacing(facing);
    }

    @Override
    public synchronized void setExposureCompensation(int exposure) {
        if (mCamera == null) {
            return;
        }
        mCamera.setExposureCompensation(exposure);
    }

    @Override
    public synchronized void setFocusMode(FocusMode mode) {
        if (mCamera == null) {
            return;
        }
        mCamera.setFocusMode(mode);
    }

    /**
     * 设置相机回调
     */
    @Override
    public void setOnCameraCallback(OnCameraCallback listener) {
        mOnCameraCallback = listener;
    }

    @Override
    public void setOnRecordListener(OnRecordListener listener) {
        mOnRecordListener = listener;
    }

    @Override
    public void setPictureResolution(Resolution resolution) {
        if (mCamera == null) {
            return;
        }
        mCamera.setPictureResolution(resolution);
    }

    @Override
    public void setPictureResolution(PictureResolution size) {

    }

    /**
     * 设置预览分辨率
     */
    @Override
    public void setPreviewResolution(Resolution resolution) {
        if (mCamera == null) {
            return;
        }
        // The resolution is stored so later startPreview calls pass it to the camera.
        mPreviewResolution = resolution;
        mCamera.setPreviewResolution(resolution);
    }

    @Override
    public void setPreviewResolution(PreviewResolution size) {

    }

    @Override
    public void setSurfaceView(PreviewSurfaceView surfaceView) {
        if (surfaceView == null) {
            return;
        }
        // Resetting the state lets startPreview run again after an earlier DESTROYED; the view is
        // then subscribed for both surface lifecycle and layout changes.
        mSurfaceState = SurfaceState.INIT;
        surfaceView.getHolder().addCallback(this);
        surfaceView.setOnLayoutChanged(this);
    }

    @Override
    public void setVideoRenderListener(OnVideoRenderListener onVideoRenderListener) {
        mOnVideoRenderListener = onVideoRenderListener;
    }

    /**
     * 设置相机当前缩放
     */
    @Override
    public synchronized void setZoom(int zoom) {
        if (mCamera == null) {
            return;
        }
        mCamera.setZoom(zoom);
    }

    /**
     * 开始预览
     */
    @Override
    public synchronized void startPreview() {
        // Three conditions must hold: a texture from onStartPreview, a camera, and a surface that
        // is not destroyed. A null or INIT state still allows starting.
        if (mSurfaceTexture == null) {
            return;
        }
        if (mCamera == null) {
            return;
        }
        if (mSurfaceState == SurfaceState.DESTROYED) {
            return;
        }
        // 开启预览
        mCamera.start(mSurfaceTexture, mPreviewResolution);
    }

    @Override
    public void stop() {
        if (mCamera != null) {
            mCamera.stop();
        }
    }

    /**
     * 停止预览
     */
    @Override
    public synchronized void stopPreview() {
        if (mCamera != null) {
            // Camera2Impl only halts the preview, while any other camera implementation is fully
            // stopped.
            if (mCamera instanceof Camera2Impl) {
                mCamera.stopPreview();
            } else {
                mCamera.stop();
            }
        }
    }

    @Override
    public void stopQuickly() {
        if (mCamera != null) {
            mCamera.stopQuickly();
        }
    }

    /**
     * SurfaceView surfaceChanged 回调
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mId == 0) {
            return;
        }
        // The size is cached for focus before native is told.
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        onSurfaceChanged(mId, width, height);
    }

    /**
     * SurfaceView surfaceCreate 回调
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mId == 0) {
            return;
        }
        // A new surface rearms the first-frame notification and is marked usable before native
        // receives it.
        mFirstFrame = false;
        mSurfaceState = SurfaceState.CREATED;
        onSurfaceCreate(mId, holder.getSurface());
    }

    /**
     * SurfaceView surfaceDestroy 回调
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mId == 0) {
            return;
        }
        // The state is set to DESTROYED first so any startPreview after this point returns early.
        // The preview is then stopped before native releases its surface.
        mSurfaceState = SurfaceState.DESTROYED;
        stopPreview();
        onSurfaceDestroy(mId);
    }

    @Override
    public synchronized void switchCamera() {
        if (mCamera == null) {
            return;
        }
        Facing facing = mCamera.getFacing();
        // BACK switches to FRONT; FRONT, or any facing other than BACK, switches to BACK.
        mCamera.setFacing(facing == Facing.BACK ? Facing.FRONT : Facing.BACK);
    }

    /**
     * 对预览图片拍照
     */
    @Override
    public int takePhoto(int width, int height, OnTakePhotoListener listener) {
        // Returns -1 without a native instance, otherwise the native result.
        if (mId == 0) {
            return -1;
        }
        return takePhoto(mId, width, height, listener);
    }

    /**
     * 通过 Camera 接口拍照，请求不一定成功
     */
    @Override
    public int takePicture(TakePictureListener pictureListener) {
        // Return codes are -1 for no native instance, -2 for a missing camera or listener, and 0
        // once the request is issued; the outcome arrives later through the callback below.
        if (mId == 0) {
            return -1;
        }
        if (mCamera == null || pictureListener == null) {
            return -2;
        }
        mCamera.takePicture(new CameraBase.PictureCallback() {
            @Override
            public final void onFailed(int errorCaseId) {
                // camera 拍照回调错误
                onPictureFailed(errorCaseId, pictureListener);
            }

            @Override
            public final void onPictureTaken(String path, int orientation, boolean cacheByte) {
                // camera 回调拍照结果
                if (mId == 0) {
                    // If the instance was destroyed while the capture was in flight, the cached
                    // file is removed and nothing is reported.
                    deleteCachePicture(path);
                    return;
                }
                if (pictureListener == null) {
                    deleteCachePicture(path);
                    return;
                }
                // With cacheByte set, the file at path is deleted before the native call, which
                // still receives the path and the flag.
                if (cacheByte) {
                    // cacheByte = true 时清理掉图片
                    deleteCachePicture(path);
                }
                int errorCaseId = takePicture(mId, path, orientation,
                        cacheByte, pictureListener);
                // Any non-zero native result is treated as an error code and reported through
                // onPictureFailed on the main thread.
                if (errorCaseId != 0) {
                    // 错误回调给用户
                    onPictureFailed(errorCaseId, pictureListener);
                }
            }
        });
        return 0;
    }

    private void deleteCachePicture(String path) {
        // Empty paths and files that no longer exist are ignored.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (!PathAllowlist.isAllowed(path)) {
            FileUtils.deleteFile(file);
        }
    }

    @Override
    public void updateEffect(int effectIndex, String effectPath) {
        // Treats effectPath as a file path.
        updateEffect(effectIndex, effectPath, InputType.FILE);
    }

    @Override
    public void updateEffectParamFloat(int effectIndex, String effectName, String effectParam, float param) {
        if (mId == 0) {
            return;
        }
        updateEffectParamFloat(mId, effectIndex, effectName, effectParam, param);
    }

    @Override
    public void updateEffectParamInt(int effectIndex, String effectName, String effectParam, int param) {
        if (mId == 0) {
            return;
        }
        updateEffectParamInt(mId, effectIndex, effectName, effectParam, param);
    }

    @Override
    public void updateEffectTime(int effectIndex, int startTime, int endTime) {
        if (mId == 0) {
            return;
        }
        updateEffectTime(mId, effectIndex, startTime, endTime);
    }

    @Override
    public void updateFilter(int filterIndex, String filterPath) {
        if (mId == 0) {
            return;
        }
        // The two-argument form passes false for the final flag.
        updateFilter(mId, filterIndex, filterPath, false);
    }

    /**
     * 更新Filter强度
     */
    @Override
    public void updateFilterIntensity(int filterIndex, int intensity) {
        if (mId == 0) {
            return;
        }
        updateFilterIntensity(mId, filterIndex, intensity);
    }

    @Override
    public void updateFilterTime(int filterIndex, int startTime, int endTime) {
        if (mId == 0) {
            return;
        }
        updateFilterTime(mId, filterIndex, startTime, endTime);
    }

    @Override
    public void updateSubEffectTimeByName(int effectIndex, String effectName, int startTime, int endTime) {
        if (mId == 0) {
            return;
        }
        updateSubEffectTimeByName(mId, effectIndex, effectName, startTime, endTime);
    }

    @Override
    public void updateSubEffectsTime(int effectIndex, String effectTime) {
        if (mId == 0) {
            return;
        }
        updateSubEffectsTime(mId, effectIndex, effectTime);
    }

    /**
     * @param effectPath effect对应的的路径
     * @param inputType  输入的 type，表明 path 的形式
     * @return effectIndex，未创建实例时返回 -1
     */
    @Override
    public int addEffect(String effectPath, InputType inputType) {
        // Chains to the three-argument form with no subcontract path, which in turn keeps effect
        // audio enabled.
        return addEffect(effectPath, null, inputType);
    }

    /**
     * @param filterPath filter 的路径
     * @param disableEffectAudio 是否关闭特效音
     * @return filterIndex，未创建实例时返回 -1
     */
    @Override
    public int addFilter(String filterPath, boolean disableEffectAudio) {
        if (mId == 0) {
            return -1;
        }
        return addFilter(mId, filterPath, disableEffectAudio);
    }

    /**
     * 和 updateEffect 逻辑类似，InputType 为输入的路径类型
     */
    @Override
    public void updateEffect(int effectIndex, String effectPath, InputType inputType) {
        if (mId == 0) {
            return;
        }
        // Native receives the enum's ordinal, so reordering the InputType constants changes the
        // value sent.
        updateEffect(mId, effectIndex, effectPath, inputType.ordinal());
    }

    /**
     * effectPath 为 effect 对应的路径，subcontractPath 可以为 null
     */
    @Override
    public int addEffect(String effectPath, String subcontractPath, InputType inputType) {
        return addEffect(effectPath, subcontractPath, inputType, false);
    }

    @Override
    public void updateFilter(int filterIndex, String filterPath, boolean resetIntensity) {
        if (mId == 0) {
            return;
        }
        updateFilter(mId, filterIndex, filterPath, resetIntensity);
    }

    /**
     * InputType 为输入的路径类型
     * subcontractPath 同 addEffect
     */
    @Override
    public int addEffect(String effectPath, String subcontractPath, InputType inputType, boolean disableEffectAudio) {
        if (mId == 0) {
            return -1;
        }
        // Also passes the ordinal; returns -1 without an instance, otherwise the index returned by
        // native.
        return addEffect(mId, effectPath, subcontractPath, inputType.ordinal(), disableEffectAudio);
    }

    /**
     * 创建实例
     *
     * @return id 为 0 时表示无效，destroy 后会清空
     */
    private native long create();

    /**
     * Returns the handle stored in mId; every wrapper treats 0 as no instance.
     */
    private native long create(int moduleType);

    /**
     * @param effectPath 贴纸路径
     * @param inputType  路径类型
     * @return 返回添加成功的 effectIndex
     */
    private native int addEffect(long id, String effectPath, String subcontractPath,
                                 int inputType, boolean disableEffectAudio);

    /**
     * @return 返回添加成功的 filterIndex
     */
    private native int addFilter(long id, String filterPath, boolean disableEffectAudio);

    /**
     * 为子特效加上时间
     *
     * @param effectIndex     用于子特效所属的特效
     * @param subEffectConfig 子特效配置
     * @param startTime       开始时间
     * @param endTime         结束时间
     */
    private native void addSubEffectTimeByName(long id, int effectIndex, String subEffectConfig,
                                               int startTime, int endTime);

    private native void deleteEffect(long id, int effectIndex);

    private native void deleteFilter(long id, int filterIndex);

    private native void destroy(long id);

    /**
     * 获取 effect 的参数
     *
     * @param effectIndex 用于标识特效
     */
    private native String getEffectParam(long id, int effectIndex, String effectPath);

    /**
     * Called from onFrameAvailable for every camera frame while mId is set.
     */
    private native void onFrameAvailable(long id);

    private native void onSurfaceChanged(long id, int width, int height);

    /**
     * Receives the SurfaceView's surface from surfaceCreated.
     */
    private native void onSurfaceCreate(long id, Surface surface);

    private native void onSurfaceDestroy(long id);

    private native void queueEvent(long id, Runnable runnable);

    /**
     * Receives the camera preview size from both onCameraOpen overloads.
     */
    private native void setCameraSize(long id, int width, int height);

    private native int takePhoto(long id, int widthAndHeight, int qualityAndType, OnTakePhotoListener listener);

    private native int takePicture(long id, String path, int degrees, boolean cacheByte,
                                   TakePictureListener listener);

    /**
     * 更新 effectPath 指向的贴纸配置
     *
     * @param effectIndex 标识特效
     * @param effectPath  特效路径
     */
    private native void updateEffect(long id, int effectIndex, String effectPath, int inputType);

    /**
     * 更新指定 effect 的参数, type = float
     */
    private native void updateEffectParamFloat(long id, int effectIndex, String effectName,
                                               String effectParam, float param);

    /**
     * 更新指定 effect 的参数, type = int
     */
    private native void updateEffectParamInt(long id, int effectIndex, String effectName,
                                             String effectParam, int param);

    /**
     * 更新当前特效播放时间
     */
    private native void updateEffectTime(long id, int effectIndex, int startTime, int endTime);

    private native void updateFilter(long id, int filterIndex, String filterPath,
                                     boolean disableEffectAudio);

    /**
     * 更新Filter强度
     */
    private native void updateFilterIntensity(long id, int filterIndex, int intensity);

    /**
     * 更新当前滤镜播放时间
     */
    private native void updateFilterTime(long id, int filterIndex, int startTime, int endTime);

    /**
     * 为子特效更新时间
     *
     * @param effectIndex     用于子特效所属的特效
     * @param subEffectConfig 子特效配置
     * @param startTime       开始时间
     * @param endTime         结束时间
     */
    private native void updateSubEffectTimeByName(long id, int effectIndex, String subEffectConfig,
                                                  int startTime, int endTime);

    /**
     * 设置 effect 中子特效的时间配置
     */
    private native void updateSubEffectsTime(long id, int effectIndex, String effectTime);
}
